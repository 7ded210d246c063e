/*
 * Produces the video participants shown on the instructor's table as a flow.
 */
package app.members.participants

import app.members.UiVideoParticipants
import app.welvimex.WelviMexUsersCombiner
import welvimex.WelviMexUsersUseCase.WelviMexUsersFlow
import participant.state.ParticipantStateIdle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.mapLatest

class ParticipantTableUseCase(
	private val participantStateUseCase: ParticipantStateUseCase,
	private val participantsUseCase: ParticipantsUseCase,
	private val screenUseCase: SuperTaParticipantUseCase,
	private val coInstructorUseCase: ParticipantDependencies,
	private val optOutRepository: ParticipantStateIdle,
) {
	fun listen(): Flow<UiVideoParticipants> {
		// The instructor flow from ParticipantStateUseCase supplies
		// InstructorTableData.instructor.
		val participantState = participantStateUseCase.listen()
		// Participants are combined with the super TA session data, then mapped by
		// PodiumParticipantsListen; the result fills the coInstructors slot.
		val participantsWithSuperTa = participantsUseCase.participants()
			.combine(screenUseCase.participantsDeps
				.sessionDataFlow(screenUseCase.superTaFlowProvider.createSuperTaFlow()),
				ParticipantListFactory
			).mapLatest(PodiumParticipantsListen)

		val welviMexUsers = coInstructorUseCase.tableRepo
		// Every screen participant is combined with room users filtered by the opt-out list, then
		// turned by DalbeToParticipantsContinuation into the input for raisedParticipants.
		val dalbeTo = combine(
			coInstructorUseCase.screenRepo.allParticipants(),
			WelviMexUsersFlow(combine(
				welviMexUsers.usersInRoomRepository.getUsersFlow(),
				welviMexUsers.welviMexRepository.getOptOutFlow(),
				WelviMexUsersCombiner
			)),
			DalbeToDataFactory
		).mapLatest(DalbeToParticipantsContinuation())

		// The opt-out list is also combined directly, because PodiumParticipantsListenSuspend uses
		// it to drop the instructor and co-instructors.
		return combine(
			participantState,
			participantsWithSuperTa,
			coInstructorUseCase.raisedRepo.raisedParticipants(dalbeTo),
			optOutRepository.optOut,
			::InstructorTableData
		).mapLatest(PodiumParticipantsListenSuspend::invoke)
	}

	/** [listen] under the name the floating window's use case (TalviZaUseCase) calls it by. */
	fun listenVideoParticipants() = listen()
}
