/*
 * Builds a flow of the instructor's UI participant from several room sources. It merges the room
 * users, hand state, audio state, video state, table screens and session state into one value.
 * Each new merged value is then handed to InstructorParticipantListen.
 */
package app.members.participants

import app.members.UiParticipant
import app.predicates.UsersInRoomRepository
import app.seating.TableRepositories
import app.media2.RoomMediaController
import welvimex.WelviMexUsersUseCase
import app.seating.InstructorAtTableFlatMap
import participant.state.DefaultEvent
import participant.state.ParticipantStateActive
import participant.state.ParticipantStateIdle
import participant.state.SoundUnMutedEvent
import session.connect.AudioModeStateUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.transformLatest

class ParticipantStateUseCase(
	private val welviMexUsersUseCase: WelviMexUsersUseCase,
	private val soundUnMutedRepository: SoundUnMutedEvent,
	private val micBlockedRepository: ParticipantStateActive,
	private val videoOffRepository: DefaultEvent,
	private val sessionConnection: AudioModeStateUseCase,
	private val usersInRoomRepository: UsersInRoomRepository,
	private val tableRepositories: TableRepositories,
	private val participantsDeps: ParticipantsDeps,
	private val optOutRepository: ParticipantStateIdle,
	private val videoSinkRepository: RoomMediaController,
) {
	/** Builds the instructor's UI participant. */
	val uiParticipantUseCase get() = participantsDeps

	fun listen(): Flow<UiParticipant?> {
		val usersFlow = usersInRoomRepository.getUsersFlow()

		val handsFlow = welviMexUsersUseCase.users()

		// The mute and mic-block flows merge into AudioSettings; as with every combine here,
		// nothing is emitted until each source has emitted at least once.
		val audioFlow = combine(
			soundUnMutedRepository.soundUnMuted,
			micBlockedRepository.micBlocked,
			::AudioSettings
		)

		// The video-off, opt-out and video sink state merge into VideoSettings in that field
		// order, which the constructor reference depends on.
		val videoFlow = combine(
			videoOffRepository.videoOff,
			optOutRepository.optOut,
			videoSinkRepository.getState(),
			::VideoSettings
		)

		val settings = combine(
			handsFlow, audioFlow, videoFlow, ::ParticipantSettings2
		)

		// transformLatest cancels the running InstructorAtTableFlatMap collection whenever a new
		// table screens value arrives, so only the latest table layout is followed.
		val tableScreen = tableRepositories.tableRepository
			.tableScreens()
			.transformLatest { InstructorAtTableFlatMap(tableRepositories).collect(this, it) }
		val toString = sessionConnection.state()

		// mapLatest drops an unfinished InstructorParticipantListen call when any of the four
		// inputs changes. This use case is passed to it, so the call can reach participantsDeps.
		return combine(usersFlow, settings, tableScreen, toString, SettingsPairConstructorRef)
			.mapLatest(InstructorParticipantListen(this))
	}
}
