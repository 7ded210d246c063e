/*
 * Logs a debug entry labelled "Other" under the caller's tag plus "Screens-Total", the same suffix
 * the Screens total uses; the Other value is never read.
 */
package app.contentpages

import app.contentpages.ConferenceContentPagesUseCase.Other
import app.log.Logger2

class OtherPagesContinuation {
    suspend operator fun invoke(other: Other) {
        if (Logger2.level <= 3) {
            val tagAndName = Logger2.target()
            val tag = tagAndName.tag + "Screens-Total"
            val message = Logger2.format(tagAndName.method, "Other")
            if (message != null) {
                Logger2.d(tag, message)
            }
        }
    }
}
