/*
 * Receives the JavaAudioDeviceModule's audio-playback (AudioTrack) failure callbacks and passes
 * each message to logError, tagged with the callback's name so the three failure kinds stay apart.
 */
package peer

import app.collections.logError
import app.log.Logger2
import org.webrtc.audio.JavaAudioDeviceModule.AudioTrackErrorCallback
import org.webrtc.audio.JavaAudioDeviceModule.AudioTrackStartErrorCode

class AudioTrackErrorLogger : AudioTrackErrorCallback {
    override fun onWebRtcAudioTrackError(errorMessage: String) {
        errorMessage.logError { "onWebRtcAudioTrackError: $errorMessage" }
    }

    override fun onWebRtcAudioTrackInitError(errorMessage: String) {
        errorMessage.logError { "onWebRtcAudioTrackInitError: $errorMessage" }
    }

    override fun onWebRtcAudioTrackStartError(
        errorCode: AudioTrackStartErrorCode,
        errorMessage: String,
    ) {
        // Start failures also carry an error code enum, printed ahead of the message.
        errorMessage.logError { "onWebRtcAudioTrackStartError: $errorCode. $errorMessage" }
    }
}
