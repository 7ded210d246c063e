/*
 * When Logger2.level is 3 or lower, this sends "switchScreen" plus the page's string form to
 * Logger2.d under the target prefix plus "Screens". A null page prints as "null".
 */
package app.contentpages

import app.log.Logger2
import java.io.File
import app.presentation.SessionDataPresentationScreen as ScreenType

class PlaybackSwitchScreenLogger {
    suspend operator fun invoke(page: ScreenType?) {
        if (Logger2.level <= 3) {
            val target = Logger2.target()
            val logFile: File? = Logger2.logFile
            val tag = target.prefix + "Screens"
            val line = Logger2.format(target.method, "switchScreen $page")
            if (line != null) {
                Logger2.d(tag, line)
            }
        }
    }
}
