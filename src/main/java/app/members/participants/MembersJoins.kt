/*
 * Gives the member use cases the names they read repositories and use cases under. It also groups
 * the UI participants' inputs into data classes so that they can be combined in stages. getState
 * and speakingUsers both return the controller's state flow. DalbeToDataFactory numbers the raised
 * hands by their position in the list: raised [b, a] maps b to 0 and a to 1. With a duplicate, as
 * in [a, b, a], associate keeps the last index, giving a to 2 and b to 1.
 */
package app.members.participants

import app.log.Logger2
import app.media2.RoomMediaController
import app.participants2.AllParticipantsUseCase
import app.participants2.InstructorParticipantUseCase
import app.playback.repository.PlaybackHostRepository
import app.predicates.UsersInRoomRepository
import app.seating.TableSnapshotUseCase
import avatar.Participant
import clip.repository.VideoClipRepository
import kotlinx.coroutines.flow.Flow
import podium.repository.WelviMexRepository
import reactions.ReactionsRepository

/** The mapping of raw participants to UI participants, under the names the member use cases hold it by. */
typealias ParticipantsDeps = UiParticipantDataUseCase

/** Maps the raised-hand participants to UI participants ([UiParticipantDataUseCase.raisedParticipants]). */
typealias RaisedRepository = UiParticipantDataUseCase

/** InstructorParticipantListen builds the instructor through the use case that listens for it. */
typealias UiInstructorParticipantUseCase = ParticipantStateUseCase

/** The users in the room. */
fun UsersInRoomRepository.getUsersFlow() = usersFlow

/** The ids of the participants whose media is available. */
fun RoomMediaController.getState(): Flow<List<String>> = state

/** The ids of the participants whose media is available, as the UI participants' audio flag reads them. */
fun RoomMediaController.speakingUsers(): Flow<List<String>> = state

/** Each user's current reaction. */
fun ReactionsRepository.reactionsByUser() = reactionsFlow

/** The video clip playing in the class, null when none. */
val VideoClipRepository.clip get() = clipFlow

/** Each participant's table info keyed by user id. */
fun TableSnapshotUseCase.atTable(raw: Flow<List<Participant>>) = listen(raw)

/** The user id of the playback room's host ("" when none). */
val PlaybackHostRepository.hostUserId get() = hostIdView

/** Every participant of the class. */
fun AllParticipantsUseCase.allParticipants() = createFlow()

/** The class instructor. */
fun InstructorParticipantUseCase.tableScreens() = listen()

/** The raise times of the raised hands keyed by user id. */
fun WelviMexRepository.getOptOutFlow() = raisedTimesView

/**
 * Returns the Logger2 object itself, so callers write getLog().d(...).
 */
internal fun getLog() = Logger2

/** The sources of the UI participants' data, grouped so that each combine stays within five flows. */
data class PresenceLists(
    val hands: List<String>,
    val soundUnmuted: List<String>,
    val reactions: Map<String, reaction.Reaction>,
)

/**
 * The media group's inputs: the ids with video off, the opted-out ids, the ids from the
 * speaking-users flow, and the audio mode state.
 */
data class MediaLists(
    val videoOff: List<String>,
    val optedOut: List<String>,
    val speakingUsers: List<String>,
    val audioModeState: app.meeting.event.AudioModeState,
)

/**
 * The playback group's inputs: the playing clip or null, the table info keyed by user id, the
 * mic-blocked ids, and the host id, which is empty when there is none.
 */
data class PlaybackLists(
    val videoClip: app.videoclip.VideoClip?,
    val atTable: Map<String, app.seating2.UserAtTableInfo>,
    val micBlocked: List<String>,
    val hostUserId: String,
)

/**
 * The whole input for mapping one snapshot to UI participants: the raw participants and the three
 * groups.
 */
data class ParticipantInputs(
    val participants: List<Participant>,
    val presence: PresenceLists,
    val media: MediaLists,
    val playback: PlaybackLists,
)

/** Pairs the participants with the raised hands, numbered in the order they were raised. */
val DalbeToDataFactory: suspend (List<Participant>, List<String>) -> ParticipantsDalbeTo =
    { participants, raised -> ParticipantsDalbeTo(participants, raised.withIndex().associate { it.value to it.index.toLong() }) }

/** The avatar of the user with the given e-mail. */
fun app.participants2.UserAvatarUseCase.avatarSettings(email: String, id: String?) = getAvatar(email, id)

/** Maps the participants of a source to UI participants ([UiParticipantDataUseCase.listen]). */
typealias SessionSource = UiParticipantDataUseCase

/** Maps participants to UI participants. */
typealias UiParticipantUseCase = UiParticipantDataUseCase
