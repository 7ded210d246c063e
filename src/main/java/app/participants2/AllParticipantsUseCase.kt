package app.participants2

import participant.state.ParticipantRepository

class AllParticipantsUseCase(
    val participantRepository: ParticipantRepository
) {
    /**
     * Each call returns a cold flow; nothing is read until it is collected.
     */
    fun listen() = AllParticipantsFlow(participantRepository.flow(), this)

    /** The name the flow providers and ChatDaemon call [listen] by. */
    fun createFlow() = listen()
}
