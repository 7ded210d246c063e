package app.participants2

import participant.state.ParticipantRepository

/**
 * Holds only the repository; CoInstructorParticipantsFlow reads it directly.
 */
class CoInstructorParticipantsUseCase(
    val participantRepository: ParticipantRepository
)
