/*
 * Logs a debug entry labelled "TableDoc" under the caller's tag with "Screens" appended; the page
 * passed in is not read.
 */
package app.contentpages

import app.log.Logger2
import app.screens.ScreenState as ContentPage

class TableDocPagesContinuation {
    suspend operator fun invoke(contentPage: ContentPage) {
        if (Logger2.level <= 3) {
            val tagAndName = Logger2.target()
            val tag = tagAndName.tag + "Screens"
            val message = Logger2.format(tagAndName.method, "TableDoc")
            if (message != null) {
                Logger2.d(tag, message)
            }
        }
    }
}
