/*
 * Gives the playback daemons short names for members of the socket, clip, metadata, meeting,
 * timer, host and platform sources. Each property or function forwards to exactly one existing
 * member with no logic of its own, so a read always returns the source's current value. Nothing
 * here keeps state, and the names can be used in any order.
 */
package playback.daemons

import app.playback.SocketNotifier
import app.poll.SocketSession
import app.videoclip.FileVideoClip
import playback.PlaybackMetadata
import session.connect.CurrentMeetingRepository
import timer.TimerUseCase

// The names the playback daemons call their sources by.

/** The class connection the quiz messages go out on. */
internal val SocketSession.connection get() = baseSocketConnector

/** The class connection the room's playback notifications go out on. */
internal val SocketNotifier.connector get() = socketConnector

/** Where the recording's clip starts playing, in milliseconds. */
internal val FileVideoClip.start: Long? get() = positionMs

/** What the recording's metadata shows at this time (ms). */
internal fun PlaybackMetadata.getEventsAt(timeMs: Long) = metadataAt(timeMs)

/** The room id the room's messages carry. */
internal fun CurrentMeetingRepository.sessionId() = getMeetingId()

/** Whether this user is in a class (true while the session data is present). */
internal fun CurrentMeetingRepository.sessionFlow() = getMeetingActiveFlow()

/** Whether the class this user is in is a playback room. */
internal fun CurrentMeetingRepository.isPlaying() = isPlaybackActive()

/** A tick every [periodMs] ms, named for the log. */
internal fun TimerUseCase.timerUseCase(name: String, periodMs: Long) = invoke(name, periodMs)

/** The meeting the room's messages go to. */
internal val SocketNotifier.meetingRepository get() = currentMeetingRepository

/** The recording's whiteboard set, as the whiteboard-on message names it. */
internal val playback.WhiteboardMetadata.whiteboardSetId: String get() = id

/** The user who controls the playback (its host). */
internal val app.playback.repository.PlaybackHostRepository.activeUserId get() = hostIdState

/**
 * Exposes the host repository's userSession, through which the daemons reach this user's id.
 */
internal val app.playback.repository.PlaybackHostRepository.userIdProvider get() = userSession

/**
 * Forwards to the platform info's userId() and returns its value unchanged.
 */
internal fun platform.PlatformInfo.getUserId() = userId()
