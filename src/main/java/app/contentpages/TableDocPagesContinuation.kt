package app.contentpages

import app.collections.CrashlyticsLogger
import app.log.Logger2
import app.screens.ContentPage

class TableDocPagesContinuation {
    suspend operator fun invoke(contentPage: ContentPage) {
        // Same level guard as the sibling continuations; nothing happens above level 3.
        if (CrashlyticsLogger.level <= 3) {
            val tagAndName = CrashlyticsLogger.current()
            val tag = tagAndName.tag + "Screens"
            // "TableDoc" is the only part that distinguishes this entry from the other "Screens"
            // logs.
            val message = CrashlyticsLogger.format(tagAndName.name, "TableDoc")
            if (message != null) {
                Logger2.log(tag, message)
            }
        }
    }
}
