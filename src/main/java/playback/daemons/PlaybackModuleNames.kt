/*
 * Maps YoutubeState's fields onto the names PlaybackModuleDaemon reads and adds three fixed
 * answers: isQrAction and periodic are always false, and starting is true only at position exactly
 * 0f. Any nonzero position, even 0.001f, is not a start. It also forwards the room id and the
 * datachannel emit to the whole room.
 */
package playback.daemons

import app.download.ServerConnectionRepository
import org.json.JSONObject
import playback.YoutubeState
import session.connect.CurrentMeetingRepository

// The names PlaybackModuleDaemon reads the self-paced module's player state and its sources by.

/** The module file playing (PlaybackModulesRepository keeps the content's folFileId as videoId). */
internal val YoutubeState.folFileId: Int get() = videoId

/** Whether the module plays on YouTube (otherwise it is a clip). */
internal val YoutubeState.isYoutube: Boolean get() = showYoutube

/**
 * The module's address exactly as the state holds it, with no change.
 */
internal val YoutubeState.url: String get() = videoUrl

/** A module is opened from the list, never from a scanned code. */
internal val YoutubeState.isQrAction: Boolean get() = false

/** The state at the start of a module (position 0, as selectModule sets it). */
internal val YoutubeState.starting: Boolean get() = position == 0f

/** Each state is sent as it changes, not on a timer. */
internal val YoutubeState.periodic: Boolean get() = false

/** The room the module's messages go to (the datachannel is keyed by the room id). */
internal fun CurrentMeetingRepository.currentSessionId(): String = getMeetingId()

/** A datachannel message to the whole room. */
internal suspend fun ServerConnectionRepository.emit(sessionId: String, action: JSONObject) =
    emit(roomId = sessionId, notification = action)
