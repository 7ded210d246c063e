/*
 * Records a debug entry labelled "Miro" under the caller's tag plus "Screens"; the page argument
 * is ignored and nothing is returned.
 */
package app.contentpages

import app.log.Logger2
import app.screens.ScreenState as ContentPage

class MiroPagesContinuation {
    suspend operator fun invoke(contentPage: ContentPage) {
        if (Logger2.level <= 3) {
            val tagAndName = Logger2.target()
            val tag = tagAndName.tag + "Screens"
            val message = Logger2.format(tagAndName.method, "Miro")
            if (message != null) {
                Logger2.d(tag, message)
            }
        }
    }
}
