package app.contentpages

import app.filelog.FileLogger
import app.log.Logger2
import java.io.File
import screen.ScreenType

class PlaybackSwitchScreenLogger {
    suspend operator fun invoke(page: ScreenType?) {
        // Only level 3 or lower logs; otherwise the page is never turned into a string.
        if (Logger2.level <= 3) {
            val target = Logger2.target()
            val logFile: File = FileLogger.logFile
            val tag = target.tagPrefix + "Screens"
            // The page is interpolated as text, so a null page logs "switchScreen null".
            val line = Logger2.format(target.messagePrefix, "switchScreen $page")
            if (line != null) {
                FileLogger.write(tag, line)
            }
        }
    }
}
