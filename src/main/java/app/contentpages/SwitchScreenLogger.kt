/*
 * At debug level, logs "switchScreen" followed by the screen under the target prefix plus
 * "Screens". A null screen prints as "null", and a null formatted message skips logging.
 */
package app.contentpages

import app.log.Logger2
import app.presentation.SessionDataPresentationScreen

@Suppress("Unused")
class SwitchScreenLogger(private val screen: SessionDataPresentationScreen?) {

    fun log() {
        // Debug level
        if (Logger2.level <= 3) {
            val settings = Logger2.target()
            val tag = settings.prefix + "Screens"
            val message = Logger2.format(settings.method, "switchScreen $screen")
            if (message != null) {
                Logger2.d(tag, message)
            }
        }
    }
}
