/*
 * Exposes the "TIMER" socket event as a static field reachable from Java.
 */
package app.timer

import app.socket2.SocketEvent

class TimerType(value: String) : SocketEvent(value) {
    companion object {
        @JvmField
        val TIMER = TimerType("TIMER")
    }
}
