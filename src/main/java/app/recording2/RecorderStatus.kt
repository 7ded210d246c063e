/*
 * Socket event type whose shared instance names the recorder-status event.
 */
package app.recording2

import app.socket2.SocketEvent

class RecorderStatus(value: String) : SocketEvent(value) {
    companion object {
        val recorderStatus = RecorderStatus("RECORDER_STATUS")
    }
}
