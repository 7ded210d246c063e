/*
 * When Logger2.level is 3 or lower, this sends a fixed "Pdf" line to Logger2.d under the target
 * prefix plus "Screens". The InstructorPDF argument never appears in the line.
 */
package app.contentpages

import app.log.Logger2
import app.screens.ScreenState
import java.io.File

class ConferencePdfScreensWriter {

    suspend operator fun invoke(instructorPdf: ScreenState.InstructorPDF) {
        if (Logger2.level <= 3) {
            val target = Logger2.target()
            val logFile: File? = Logger2.logFile
            val tag = target.prefix + "Screens"
            val line = Logger2.format(target.method, "Pdf")
            // If Logger2.format returns null, nothing is logged.
            if (line != null) {
                Logger2.d(tag, line)
            }
        }
    }
}
