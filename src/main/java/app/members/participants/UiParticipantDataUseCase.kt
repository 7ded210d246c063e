package app.members.participants

import app.members.UiParticipant
import app.members.UserMediaInfo
import app.seating2.UserAtTableInfo
import avatar.Participant
import reaction.Reaction
import app.videoclip.VideoClip
import app.meeting.event.AudioModeState
import avatar.MeetingParticipantRole
import app.participants2.UserAvatarUseCase
import app.seating.TableSnapshotUseCase
import app.playback.repository.PlaybackHostRepository
import app.media2.RoomMediaController
import clip.repository.VideoClipRepository
import session.connect.AudioModeStateUseCase
import kotlinx.coroutines.flow.Flow
import participant.state.DefaultEvent
import participant.state.ParticipantStateActive
import participant.state.ParticipantStateIdle
import participant.state.SoundUnMutedEvent
import reactions.ReactionsRepository
import welvimex.WelviMexUsersUseCase
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest

/**
 * Maps raw participants to [UiParticipant]s, joined with sound, video, opt-out,
 * mic-blocked, reaction, video clip, audio mode, table and playback host state.
 */
class UiParticipantDataUseCase(
    private val roomRepository: UserAvatarUseCase,
    private val participantRepository: WelviMexUsersUseCase,
    private val soundUnMutedRepository: SoundUnMutedEvent,
    private val reactionsRepository: ReactionsRepository,
    private val videoOffRepository: DefaultEvent,
    private val optOutRepository: ParticipantStateIdle,
    private val videoClipRepository: VideoClipRepository,
    private val audioModeUseCase: AudioModeStateUseCase,
    private val cameraSource: TableSnapshotUseCase,
    private val micBlockedRepository: ParticipantStateActive,
    private val videoProducers: RoomMediaController,
    private val playbackIsHostRepository: PlaybackHostRepository
) {
    /**
     * Derives every flag from whether raw.userId appears in the given lists, and only the avatar
     * settings come from a repository call. The parameter names differ from the flows that feed
     * them: combinedParticipantFlow passes the mic-blocked ids as participantState, and build
     * passes its videoProducers as speakingUsers.
     */
    suspend fun mapParticipant(
        raw: Participant,
        hands: List<String>,
        speakingUsers: List<String>,
        participantState: List<String>,
        presenceState: Map<String, Reaction>,
        soundUnmuted: List<String>,
        videoOff: List<String>,
        optedOut: List<String>,
        videoClips: VideoClip?,
        audioModeState: AudioModeState,
        atTable: UserAtTableInfo?,
        playbackIsHost: String,
    ): UiParticipant{
        // Being absent from videoOff means the video is on, and that negation is what
        // UserMediaInfo receives below.
        val isVideoOff = videoOff.contains(raw.userId)
        // Muted is the default, so a user counts as unmuted only when listed in soundUnmuted.
        val isMuted = !soundUnmuted.contains(raw.userId)
        val isNotOptedOut = !optedOut.contains(raw.userId)
        val isSpeaking = speakingUsers.contains(raw.userId)
        // This needs the id to be in hands and the role to be neither ProfRole nor
        // CoInstructorRole, so a CoInstructorRole user who is in hands still gives false.
        val isWelviMex = raw.userId in hands &&
                (raw.role !is MeetingParticipantRole.ProfRole && raw.role !is MeetingParticipantRole.CoInstructorRole)
        // This is null when the user has no entry in presenceState.
        val presenceInfo = presenceState[raw.userId]
        // Opting out clears micBlocked.
        val micBlocked = (isMuted && isNotOptedOut)
        // This is true only while audio mode is enabled and the user is in its available list, so
        // a listed user gives false when the mode is disabled.
        val excludeFromAudio = audioModeState.enabled &&
                audioModeState.available.contains(raw.userId)
        // The media info gets speaking, video on, audio exclusion and mic blocked, in that order.
        val mediaInfo = UserMediaInfo( isSpeaking, !isVideoOff, excludeFromAudio, micBlocked)
        val avatarInfo  =  roomRepository.avatarSettings(raw.userId, null)
        // This is true when the id is in participantState, or when the id is in hands while a
        // video clip exists and is audible. A null clip leaves only the first test.
        val isMuted2 = participantState.contains(raw.userId) ||
                (hands.contains(raw.userId) && (videoClips != null) && (videoClips.isAudible))
        // This is a plain string equality with the playback host id.
        val isMe = (playbackIsHost == raw.userId)
        // The positional arguments are raw, the welvimex flag, presence, the isMuted2 flag, table
        // info, media info, avatar settings and the host match.
        return UiParticipant(raw, isWelviMex,  presenceInfo, isMuted2, atTable, mediaInfo, avatarInfo, isMe)
    }

    /**
     * Every participant is mapped with the same shared lists. Only the table info differs: it is
     * looked up by user id, and a missing entry gives null.
     */
    suspend fun mapParticipants(
        raw: List<Participant>,
        hands: List<String>,
        speakingUsers: List<String>,
        participantState: List<String>,
        presenceState: Map<String, Reaction>,
        soundUnmuted: List<String>,
        videoOff: List<String>,
        optedOut: List<String>,
        videoClips: VideoClip?,
        audioModeState: AudioModeState,
        atTable: Map<String, UserAtTableInfo>,
        playbackIsHost: String
    ): List<UiParticipant> {
        val result = mutableListOf<UiParticipant>()
        // The output keeps the input order and size, so three participants give three UI
        // participants in the same order, and an empty list gives an empty result. Each mapping
        // suspends in turn, one participant at a time.
        for (participant in raw) {
            result += mapParticipant(
                participant, hands, speakingUsers, participantState, presenceState,
                soundUnmuted, videoOff, optedOut, videoClips, audioModeState,
                atTable[participant.userId], playbackIsHost
            )
        }
        return result
    }

    // Re-maps the participants whenever any of the joined states changes.
    fun combinedParticipantFlow(raw: Flow<List<Participant>>): Flow<List<UiParticipant>> =
        combine(
            raw,
            combine(
                participantRepository.users(),
                soundUnMutedRepository.userIds,
                reactionsRepository.reactionsByUser(),
                ::PresenceLists
            ),
            combine(
                videoOffRepository.userIds,
                optOutRepository.userIds,
                videoProducers.speakingUsers(),
                audioModeUseCase.state(),
                ::MediaLists
            ),
            combine(
                videoClipRepository.clip,
                cameraSource.atTable(raw),
                micBlockedRepository.userIds,
                playbackIsHostRepository.hostUserId,
                ::PlaybackLists
            ),
            ::ParticipantInputs
        ).mapLatest { inputs ->
            mapParticipants(
                inputs.participants,
                inputs.presence.hands,
                inputs.media.speakingUsers,
                inputs.playback.micBlocked,
                inputs.presence.reactions,
                inputs.presence.soundUnmuted,
                inputs.media.videoOff,
                inputs.media.optedOut,
                inputs.playback.videoClip,
                inputs.media.audioModeState,
                inputs.playback.atTable,
                inputs.playback.hostUserId
            )
        }

    /**
     * Each emitted collection is copied to a list, run through combinedParticipantFlow and
     * returned as an array. As with every flow built here, nothing is emitted until the raw flow
     * and every joined source have each emitted once, because combine waits for a first value from
     * all of its inputs. After that, mapLatest cancels an unfinished mapping when newer inputs
     * arrive.
     */
    fun watchParticipants(participants: Flow<Collection<Participant>>) =
        combinedParticipantFlow(participants.map { it.toList() }).map { it.toTypedArray() }

    /**
     * Builds one UI participant from the lists a single-participant flow holds (the instructor's):
     * [videoProducers] are the users whose media is available, [reactions] the users' reactions.
     */
    suspend fun build(
        raw: Participant,
        hands: List<String>,
        soundUnmuted: List<String>,
        micBlocked: List<String>,
        reactions: Set<Pair<String, Reaction>>,
        videoOff: List<String>,
        videoProducers: List<String>,
        optedOut: List<String>,
        videoClip: VideoClip?,
        audioModeState: AudioModeState,
        atTable: UserAtTableInfo?,
        playbackIsHost: String,
    ): UiParticipant = mapParticipant(
        raw, hands, videoProducers, micBlocked, reactions.toMap(), soundUnmuted, videoOff, optedOut,
        videoClip, audioModeState, atTable, playbackIsHost
    )

    /** The given participant (the super TA) as a UI participant, null while there is none. */
    fun sessionDataFlow(participant: Flow<Participant?>): Flow<UiParticipant?> =
        combinedParticipantFlow(participant.map { listOfNotNull(it) }).map { it.firstOrNull() }

    /** The participants with a raised hand as UI participants. */
    fun raisedParticipants(raised: Flow<List<Participant>>) = combinedParticipantFlow(raised)

    /** The given participants as UI participants. */
    fun listen(raw: Flow<List<Participant>>) = combinedParticipantFlow(raw)

    /**
     * This is identical to listen and raisedParticipants, since each one only returns
     * combinedParticipantFlow for the given flow.
     */
    fun mapToUiParticipants(raw: Flow<List<Participant>>) = combinedParticipantFlow(raw)

    /** The given participant as a UI participant, null while there is none. */
    fun mapToUiParticipant(participant: Flow<Participant?>) = sessionDataFlow(participant)
}
