/*
 * Receives the JavaAudioDeviceModule's audio-record failure callbacks and passes each message to
 * logError, tagged with the callback's name so the three failure kinds stay apart.
 */
package peer

import app.collections.logError
import app.log.Logger2
import org.webrtc.audio.JavaAudioDeviceModule.AudioRecordErrorCallback
import org.webrtc.audio.JavaAudioDeviceModule.AudioRecordStartErrorCode

class AudioRecordErrorLogger : AudioRecordErrorCallback {
    override fun onWebRtcAudioRecordError(errorMessage: String) {
        errorMessage.logError { "onWebRtcAudioRecordError: $errorMessage" }
    }

    override fun onWebRtcAudioRecordInitError(errorMessage: String) {
        errorMessage.logError { "onWebRtcAudioRecordInitError: $errorMessage" }
    }

    override fun onWebRtcAudioRecordStartError(
        errorCode: AudioRecordStartErrorCode,
        errorMessage: String,
    ) {
        // Start failures also carry an error code enum, printed ahead of the message.
        errorMessage.logError { "onWebRtcAudioRecordStartError: $errorCode. $errorMessage" }
    }
}
