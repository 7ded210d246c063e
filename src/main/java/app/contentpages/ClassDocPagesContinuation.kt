package app.contentpages

import app.collections.CrashlyticsLogger
import app.log.Logger2
import app.screens.ContentPage

class ClassDocPagesContinuation {
    suspend operator fun invoke(contentPage: ContentPage) {
        // Level 3 or lower enables the log; contentPage is accepted only to fit the continuation
        // shape.
        if (CrashlyticsLogger.level <= 3) {
            val tagAndName = CrashlyticsLogger.current()
            val tag = tagAndName.tag + "Screens"
            // "ClassDoc" identifies this page; the tag suffix matches the screen page
            // continuations.
            val message = CrashlyticsLogger.format(tagAndName.name, "ClassDoc")
            if (message != null) {
                Logger2.log(tag, message)
            }
        }
    }
}
