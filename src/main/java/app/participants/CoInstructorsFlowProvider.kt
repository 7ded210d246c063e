/*
 * Merges three sources into CoInstructorsData with combine, which first emits once every source
 * has emitted and then on any change. mapLatest reduces each snapshot to in-room co-instructors
 * and cancels an unfinished run when a newer snapshot arrives.
 */
package app.participants

import app.participants2.CoInstructorParticipantsUseCase
import app.predicates.UsersInRoomRepository
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.mapLatest
import tables.repository.SeatingArrangementRepository

class CoInstructorsFlowProvider(
    private val seatingSource: CoInstructorParticipantsUseCase,
    private val seatingArrangementRepository: SeatingArrangementRepository,
    private val usersInRoomRepository: UsersInRoomRepository,
) {
    fun createCoInstructorsFlow() =
        combine(
            seatingSource.createFlow(),
            seatingArrangementRepository.tablesStateView,
            usersInRoomRepository.usersFlow,
            CoInstructorsFactory.FACTORY
        )
            .mapLatest(::coInstructorsInRoom)
}
