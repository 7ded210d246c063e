package app.members.participants

import app.participants.SuperTaFlowProvider
import app.participants2.AllParticipantsUseCase
import app.predicates.UsersInRoomRepository
import app.seating.CurrentTableUsersUseCase
import auth.UserDataRepository
import app.members.ParticipantLayout
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

/**
 * Each field's type differs from what its name suggests; roomRepository is an
 * AllParticipantsUseCase and speakingSource is a SuperTaFlowProvider, so check the type, not the
 * name.
 */
class ParticipantUseCaseDeps(
    val roomRepository: AllParticipantsUseCase,
    val participantSource: CurrentTableUsersUseCase,
    val roleSource: RoleSource,
    val speakingSource: SuperTaFlowProvider,
    val usersInRoomRepository: UsersInRoomRepository,
    val userDataRepository: UserDataRepository
) {
    /**
     * The students page of the table: the students at the user's table who are in the room (the
     * super TA and the user left out), by name, as UI participants.
     */
    internal fun tableStudents(): Flow<ParticipantLayout.StudentsLayout> = TableParticipantsMappedFlow(
        roleSource.listen(
            TableParticipantsFilteredFlow(
                combine(
                    roomRepository.listen(),
                    participantSource.list(),
                    speakingSource.createSuperTaFlow(),
                    UiTableParticipantsFlow(usersInRoomRepository.state),
                    FiveListConstructorAdapter()::invoke,
                ),
                this,
            )
        )
    )
}
