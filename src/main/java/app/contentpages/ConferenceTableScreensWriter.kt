/*
 * When Logger2.level is 3 or lower, this sends the fixed text "MyTable" to Logger2.d under the
 * target prefix plus "Screens". The screen is never read.
 */
package app.contentpages

import app.log.Logger2
import app.screens.ScreenState
import java.io.File

class ConferenceTableScreensWriter {

    suspend operator fun invoke(screen: ScreenState) {
        if (Logger2.level <= 3) {
            val target = Logger2.target()
            val logFile: File? = Logger2.logFile
            val tag = target.prefix + "Screens"
            val line = Logger2.format(target.method, "MyTable")
            // If Logger2.format returns null, nothing is logged.
            if (line != null) {
                Logger2.d(tag, line)
            }
        }
    }
}
