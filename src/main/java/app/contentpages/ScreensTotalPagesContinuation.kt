/*
 * Logs a debug entry labelled "Screens" under the caller's tag plus "Screens-Total"; nothing is
 * written when the level is above 3 or format returns null.
 */
package app.contentpages

import app.contentpages.ConferenceContentPagesUseCase.Screens
import app.log.Logger2

class ScreensTotalPagesContinuation {
    suspend operator fun invoke(screens: Screens) {
        if (Logger2.level <= 3) {
            val tagAndName = Logger2.target()
            val tag = tagAndName.tag + "Screens-Total"
            val message = Logger2.format(tagAndName.method, "Screens")
            if (message != null) {
                Logger2.d(tag, message)
            }
        }
    }
}
