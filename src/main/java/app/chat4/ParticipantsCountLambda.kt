package app.chat4

import java.io.File
import app.collections.CrashlyticsLogger
import app.log.Logger2

/**
 * Logs the data at debug level, then calculates data.tableUsers plus 1,
 * plus the number of atTables entries whose info.atMyTable is true.
 */
internal class ParticipantsCountLambda {
    operator fun invoke(data: ParticipantData): Int {
        // 3 is the debug log level
        if (CrashlyticsLogger.logLevel <= 3) {
            val logger = CrashlyticsLogger.debugLogger()
            val logFile: File = Logger2.logFile
            val line = CrashlyticsLogger.format(logger.tag, data.toString())
            if (line != null) {
                Logger2.write(logger.target, line)
            }
        }
        // Example: tableUsers 4 and two atTables entries with atMyTable true gives 4 + 1 + 2 = 7.
        return data.tableUsers + 1 + data.atTables.values.count { it.atMyTable }
    }
}
