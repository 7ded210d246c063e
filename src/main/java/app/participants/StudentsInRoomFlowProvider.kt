/*
 * Combines students with in-room users into StudentsInRoomData once both have emitted, and again
 * on each change. mapLatest keeps the students present in the room, and distinctUntilChanged
 * suppresses lists equal to the previous one.
 */
package app.participants

import app.participants2.ParticipantRepositoryHolder
import app.predicates.UsersInRoomRepository
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.mapLatest

class StudentsInRoomFlowProvider(
    private val studentsSource: ParticipantRepositoryHolder,
    private val usersInRoomRepository: UsersInRoomRepository,
) {
    fun createStudentsInRoomFlow() =
        combine(
            studentsSource.createFlow(),
            usersInRoomRepository.usersFlow,
            ::StudentsInRoomData
        )
            .mapLatest(::studentsInRoom)
            .distinctUntilChanged()
}
