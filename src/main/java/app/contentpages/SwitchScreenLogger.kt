package app.contentpages

import app.collections.CrashlyticsLogger
import app.log.Logger2
import app.presentation.SessionDataPresentationScreen

/**
 * Logs the screen being switched to at debug level; a null screen prints as "null".
 */
@Suppress("Unused")
class SwitchScreenLogger(private val screen: SessionDataPresentationScreen?) {

    fun log() {
        // Debug level
        if (CrashlyticsLogger.level <= 3) {
            val settings = CrashlyticsLogger.settings()
            // The tag gets the configured prefix so these entries can be filtered together.
            val tag = settings.tagPrefix + "Screens"
            val message = CrashlyticsLogger.formatMessage(settings.format, "switchScreen $screen")
            if (message != null) {
                Logger2.debug(tag, message)
            }
        }
    }
}
