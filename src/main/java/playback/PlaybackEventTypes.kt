/*
 * Defines three socket event types, each a SocketEvent with a private constructor and one
 * companion instance, so each event name has a single shared instance that code elsewhere cannot
 * duplicate.
 */
package playback

import app.socket2.SocketEvent

/** The datachannel notification the playback host sends with the recording and player state. */
class PlayRecordingType private constructor(value: String) : SocketEvent(value) {
    companion object {
        val PLAY_RECORDING = PlayRecordingType("PLAY_RECORDING")
    }
}

/** Sent when the playback room's host changes. */
class StudentChangePlaybackHostInfoType private constructor(value: String) : SocketEvent(value) {
    companion object {
        /**
         * Its wire string is camel-cased, unlike the two upper-case names around it.
         */
        val STUDENT_CHANGE_PLAYBACK_HOST_INFO = StudentChangePlaybackHostInfoType("StudentChangePlaybackHostInfo")
    }
}

/** Sent to a student joining a playback room (carries the room's visibility). */
class PlaybackInitialDataType private constructor(value: String) : SocketEvent(value) {
    companion object {
        val PLAYBACK_INITIAL_DATA = PlaybackInitialDataType("PLAYBACK_INITIAL_DATA")
    }
}
