/*
 * Logs a debug entry labelled "ClassDoc" under the caller's tag with "Screens" appended; the page
 * argument is never read, so only the call itself is recorded.
 */
package app.contentpages

import app.log.Logger2
import app.screens.ScreenState as ContentPage

class ClassDocPagesContinuation {
    suspend operator fun invoke(contentPage: ContentPage) {
        if (Logger2.level <= 3) {
            val tagAndName = Logger2.target()
            val tag = tagAndName.tag + "Screens"
            val message = Logger2.format(tagAndName.method, "ClassDoc")
            if (message != null) {
                Logger2.d(tag, message)
            }
        }
    }
}
