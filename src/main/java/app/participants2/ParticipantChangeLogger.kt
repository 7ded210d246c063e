package app.participants2

import app.collections.CrashlyticsLogger
import avatar.Participant

/**
 * Writes each participant change to the Crashlytics debug log.
 */
internal class ParticipantChangeLogger {
    fun log(participant: Participant) {
        CrashlyticsLogger.d { "changed $participant" }
    }
}
