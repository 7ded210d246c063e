package app.contentpages

import app.collections.CrashlyticsLogger
import app.log.Logger2
import app.screens.ContentPage

class ClassScreenPagesContinuation {
    suspend operator fun invoke(contentPage: ContentPage) {
        // Logging is attempted only at level 3 or lower; above that the page argument is ignored.
        if (CrashlyticsLogger.level <= 3) {
            val tagAndName = CrashlyticsLogger.current()
            // The "Screens" suffix is shared by every per-page continuation, so only the message
            // tells pages apart.
            val tag = tagAndName.tag + "Screens"
            val message = CrashlyticsLogger.format(tagAndName.name, "ClassScreen")
            if (message != null) {
                Logger2.log(tag, message)
            }
        }
    }
}
