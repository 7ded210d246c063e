/*
 * When Logger2.level is 3 or lower, this sends a fixed "Docs" line to Logger2.d under the target
 * prefix plus "Screens-Total". The docs argument is never read.
 */
package app.contentpages

import app.log.Logger2
import java.io.File

class ConferenceDocsScreensWriter {

    suspend operator fun invoke(docs: ConferenceContentPagesUseCase.Docs) {
        if (Logger2.level <= 3) {
            val target = Logger2.target()
            val logFile: File? = Logger2.logFile
            val tag = target.prefix + "Screens-Total"
            val line = Logger2.format(target.method, "Docs")
            if (line != null) {
                Logger2.d(tag, line)
            }
        }
    }
}
