/*
 * Writes a debug log line for each participant change, null included.
 */
package app.participants2

import app.log.Logger2
import avatar.Participant

internal class ParticipantChangeLogger {
    fun log(participant: Participant?) {
        Logger2.d { "changed $participant" }
    }
}
