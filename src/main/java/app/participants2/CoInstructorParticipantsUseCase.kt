package app.participants2

import participant.state.ParticipantRepository

/**
 * Holds only the repository; CoInstructorParticipantsFlow reads it directly.
 */
class CoInstructorParticipantsUseCase(
    val participantRepository: ParticipantRepository
) {
    /** The co-instructors' list, re-read from the repository on each change. */
    fun createFlow() = CoInstructorParticipantsFlow(participantRepository.flow(), this)
}
