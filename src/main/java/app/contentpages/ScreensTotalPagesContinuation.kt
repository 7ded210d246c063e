package app.contentpages

import app.collections.CrashlyticsLogger
import app.contentpages.ConferenceContentPagesUseCase.Screens
import app.log.Logger2

class ScreensTotalPagesContinuation {
    suspend operator fun invoke(screens: Screens) {
        if (CrashlyticsLogger.level <= 3) {
            val tagAndName = CrashlyticsLogger.current()
            // Uses the "Screens-Total" suffix, shared with Other, marking a whole group rather
            // than a single page.
            val tag = tagAndName.tag + "Screens-Total"
            // format may return null, in which case the whole Screens group goes unlogged.
            val message = CrashlyticsLogger.format(tagAndName.name, "Screens")
            if (message != null) {
                Logger2.log(tag, message)
            }
        }
    }
}
