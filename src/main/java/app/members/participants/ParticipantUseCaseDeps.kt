package app.members.participants

import app.participants.SuperTaFlowProvider
import app.participants2.AllParticipantsUseCase
import app.predicates.UsersInRoomRepository
import app.seating.CurrentTableUsersUseCase
import auth.UserDataRepository

/**
 * Each field's type differs from what its name suggests; roomRepository is an
 * AllParticipantsUseCase and speakingSource is a SuperTaFlowProvider, so check the type, not the
 * name.
 */
internal class ParticipantUseCaseDeps(
    val roomRepository: AllParticipantsUseCase,
    val participantSource: CurrentTableUsersUseCase,
    val roleSource: RoleSource,
    val speakingSource: SuperTaFlowProvider,
    val usersInRoomRepository: UsersInRoomRepository,
    val userDataRepository: UserDataRepository
)
