package app.contentpages

import app.collections.CrashlyticsLogger
import app.log.Logger2
import app.screens.ScreensData

/**
 * Logs the emitted screens state at debug level using its toString output.
 */
class ReturnScreenLogger(private val state: ScreensData) {
    fun log() {
        // Debug level
        if (CrashlyticsLogger.level <= 3) {
            val settings = CrashlyticsLogger.settings()
            // The tag suffix keeps return logs apart from the switch-screen logs.
            val tag = settings.tagPrefix + "Screens-Return"
            val message = CrashlyticsLogger.formatMessage(settings.format, state.toString())
            if (message != null) {
                Logger2.debug(tag, message)
            }
        }
    }
}
