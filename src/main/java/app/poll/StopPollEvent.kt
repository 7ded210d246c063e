/*
 * Declares a socket event limited to its one STOP_POLL instance.
 */
package app.poll

import app.socket2.SocketEvent

class StopPollEvent private constructor(value : String) : SocketEvent(value) {
    companion object {
        val STOP_POLL = StopPollEvent("STOP_POLL")
    }
}
