package app.contentpages

import app.filelog.FileLogger
import app.log.Logger2
import java.io.File

class ConferenceDocsScreensWriter {

    suspend operator fun invoke(docs: ConferenceContentPagesUseCase.Docs) {
        if (Logger2.level <= 3) {
            val target = Logger2.target()
            val logFile: File = FileLogger.logFile
            // This uses the "Screens-Total" tag, unlike the sibling writers' plain "Screens" tag.
            val tag = target.tagPrefix + "Screens-Total"
            val line = Logger2.format(target.messagePrefix, "Docs")
            // When format returns null the write is skipped and the docs produce no line.
            if (line != null) {
                FileLogger.write(tag, line)
            }
        }
    }
}
