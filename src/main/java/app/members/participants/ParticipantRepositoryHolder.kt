/*
 * Groups a ParticipantRepository with a UiParticipantUseCase so both travel as one dependency.
 */
package app.members.participants

import participant.state.ParticipantRepository

class ParticipantRepositoryHolder(
    val participantRepository: ParticipantRepository,
    val useCase: UiParticipantUseCase
)
