/*
 * Declares a socket event limited to its one LOCK_POLL instance.
 */
package app.poll

import app.socket2.SocketEvent

class LockPollEvent private constructor(value : String) : SocketEvent(value) {
    companion object{
        val LOCK_POLL = LockPollEvent("LOCK_POLL")
    }
}
