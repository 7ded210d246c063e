package app.chat4

import java.io.File
import app.log.Logger2

/**
 * Logs the data at debug level, then calculates data.tableUsers plus 1,
 * plus the number of atTables entries whose info.atMyTable is true.
 */
internal class ParticipantsCountLambda {
    operator fun invoke(data: ParticipantData): Int {
        // 3 is the debug log level
        if (Logger2.level <= 3) {
            val logger = Logger2.target()
            val logFile: File? = Logger2.logFile
            val line = Logger2.format(logger.method, data.toString())
            if (line != null) {
                Logger2.d(logger.tag, line)
            }
        }
        // Example: tableUsers 4 and two atTables entries with atMyTable true gives 4 + 1 + 2 = 7.
        return data.tableUsers + 1 + data.atTables.values.count { it.atMyTable }
    }
}
