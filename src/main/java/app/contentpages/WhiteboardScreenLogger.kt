/*
 * When Logger2.level is 3 or lower, this sends "Whiteboard" plus the page's toString to Logger2.d
 * under the target prefix plus "Screens".
 */
package app.contentpages

import app.log.Logger2
import app.screens.ScreenState
import java.io.File

class WhiteboardScreenLogger {

    suspend operator fun invoke(page: ScreenState) {
        if (Logger2.level <= 3) {
            val target = Logger2.target()
            val logFile: File? = Logger2.logFile
            val tag = target.prefix + "Screens"
            val line = Logger2.format(target.method, "Whiteboard $page")
            // If Logger2.format returns null, nothing is logged.
            if (line != null) {
                Logger2.d(tag, line)
            }
        }
    }
}
