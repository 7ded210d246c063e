/*
 * Logs a debug entry labelled "ClassScreen" under the caller's tag plus "Screens", and skips it
 * when the level is above 3 or format returns null.
 */
package app.contentpages

import app.log.Logger2
import app.screens.ScreenState as ContentPage

class ClassScreenPagesContinuation {
    suspend operator fun invoke(contentPage: ContentPage) {
        if (Logger2.level <= 3) {
            val tagAndName = Logger2.target()
            val tag = tagAndName.tag + "Screens"
            val message = Logger2.format(tagAndName.method, "ClassScreen")
            if (message != null) {
                Logger2.d(tag, message)
            }
        }
    }
}
