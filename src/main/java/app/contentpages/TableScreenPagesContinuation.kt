/*
 * Logs a debug entry labelled "TableScreen" under the caller's tag plus "Screens", and builds the
 * tag and message only after the level check passes.
 */
package app.contentpages

import app.log.Logger2
import app.screens.ScreenState as ContentPage

class TableScreenPagesContinuation {
    suspend operator fun invoke(contentPage: ContentPage) {
        if (Logger2.level <= 3) {
            val tagAndName = Logger2.target()
            val tag = tagAndName.tag + "Screens"
            val message = Logger2.format(tagAndName.method, "TableScreen")
            if (message != null) {
                Logger2.d(tag, message)
            }
        }
    }
}
