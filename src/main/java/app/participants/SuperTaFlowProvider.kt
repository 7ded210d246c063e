/*
 * Combines all participants, the super-TA id and in-room users into SuperTaData, then maps each
 * snapshot to the super-TA. The result is null when no participant matches or the match is absent
 * from the room. Nothing is emitted before all three sources have emitted.
 */
package app.participants

import app.participants2.AllParticipantsUseCase
import app.predicates.UsersInRoomRepository
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.mapLatest
import session.repositories.SessionDataRepository

class SuperTaFlowProvider(
    private val sessionSource: AllParticipantsUseCase,
    private val sessionDataRepository: SessionDataRepository,
    private val usersInRoomRepository: UsersInRoomRepository,
) {
    /**
     * superTaId fills the superTa field; mapLatest cancels a stale lookup when any source
     * emits again.
     */
    fun createSuperTaFlow() =
        combine(
            sessionSource.createFlow(),
            sessionDataRepository.superTaId,
            usersInRoomRepository.usersFlow,
            SuperTaFactory.FACTORY
        )
            .mapLatest(::superTaParticipant)
}
