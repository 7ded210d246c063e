package app.contentpages

import app.collections.CrashlyticsLogger
import app.log.Logger2
import app.screens.ContentPage

class TableScreenPagesContinuation {
    suspend operator fun invoke(contentPage: ContentPage) {
        // Guarded by the same level threshold as the other page continuations; contentPage itself
        // is never read.
        if (CrashlyticsLogger.level <= 3) {
            val tagAndName = CrashlyticsLogger.current()
            val tag = tagAndName.tag + "Screens"
            // "TableScreen" is the only part of the log entry that distinguishes this page from
            // the others.
            val message = CrashlyticsLogger.format(tagAndName.name, "TableScreen")
            if (message != null) {
                Logger2.log(tag, message)
            }
        }
    }
}
