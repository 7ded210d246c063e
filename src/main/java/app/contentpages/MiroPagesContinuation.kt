package app.contentpages

import app.collections.CrashlyticsLogger
import app.log.Logger2
import app.screens.ContentPage

class MiroPagesContinuation {
    suspend operator fun invoke(contentPage: ContentPage) {
        // Logs only at level 3 or lower; the page value passed in is not used.
        if (CrashlyticsLogger.level <= 3) {
            val tagAndName = CrashlyticsLogger.current()
            val tag = tagAndName.tag + "Screens"
            // "Miro" labels this page while the tag keeps the common "Screens" suffix.
            val message = CrashlyticsLogger.format(tagAndName.name, "Miro")
            if (message != null) {
                Logger2.log(tag, message)
            }
        }
    }
}
