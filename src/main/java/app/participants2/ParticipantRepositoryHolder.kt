package app.participants2

import participant.state.ParticipantRepository

/**
 * Wraps the repository so flows can share one reference; it cannot be reassigned.
 */
class ParticipantRepositoryHolder(participantRepository: ParticipantRepository) {
    val repository = participantRepository

    /** The students' list, re-read from the repository on each change. */
    fun createFlow(): kotlinx.coroutines.flow.Flow<List<avatar.Participant>> = StudentParticipantsFlow(repository.flow(), this)
}
