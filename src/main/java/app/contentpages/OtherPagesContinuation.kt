package app.contentpages

import app.collections.CrashlyticsLogger
import app.contentpages.ConferenceContentPagesUseCase.Other
import app.log.Logger2

class OtherPagesContinuation {
    suspend operator fun invoke(other: Other) {
        // Skips all logging work when the logger level is above 3, so a disabled level costs one
        // comparison.
        if (CrashlyticsLogger.level <= 3) {
            val tagAndName = CrashlyticsLogger.current()
            val tag = tagAndName.tag + "Screens-Total"
            val message = CrashlyticsLogger.format(tagAndName.name, "Other")
            // A null from format means nothing is to be logged; Logger2 is called only for a
            // non-null message.
            if (message != null) {
                Logger2.log(tag, message)
            }
        }
    }
}
