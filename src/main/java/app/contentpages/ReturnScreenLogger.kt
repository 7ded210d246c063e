/*
 * At debug level, logs the returned ScreensData's toString under the target prefix plus
 * "Screens-Return". It logs nothing if formatting yields null.
 */
package app.contentpages

import app.log.Logger2
import app.screens.ScreensData

class ReturnScreenLogger(private val state: ScreensData) {
    fun log() {
        // Debug level
        if (Logger2.level <= 3) {
            val settings = Logger2.target()
            val tag = settings.prefix + "Screens-Return"
            val message = Logger2.format(settings.method, state.toString())
            if (message != null) {
                Logger2.d(tag, message)
            }
        }
    }
}
