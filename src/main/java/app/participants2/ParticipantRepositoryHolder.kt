package app.participants2

import participant.state.ParticipantRepository

/**
 * Wraps the repository so flows can share one reference; it cannot be reassigned.
 */
class ParticipantRepositoryHolder(participantRepository: ParticipantRepository) {
    val repository = participantRepository
}
