/*
 * Two nullable getters; Participant.name reads through name().
 */
package avatar

/**
 * Where a participant's display name and picture come from.
 */
interface ParticipantDisplayData {
    fun name(): String?
    fun picture(): String?
}
