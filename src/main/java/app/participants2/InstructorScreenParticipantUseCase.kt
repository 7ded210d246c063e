/*
 * Holds the participant repository that InstructorScreenParticipantFlow reads under lock.
 */
package app.participants2

import participant.state.ParticipantRepository

class InstructorScreenParticipantUseCase(
    internal val participantRepository: ParticipantRepository
)
