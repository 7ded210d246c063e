/*
 * Groups the room repository holder, the session source and the users-in-room repository into one
 * value that is passed as a unit.
 */
package app.members.participants

import app.participants2.ParticipantRepositoryHolder
import app.predicates.UsersInRoomRepository

class ParticipantUseCaseDependencies(
    val roomRepository: ParticipantRepositoryHolder,
    val sessionSource: SessionSource,
    val usersInRoomRepository: UsersInRoomRepository
)
