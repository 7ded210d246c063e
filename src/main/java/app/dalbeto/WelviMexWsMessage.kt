/*
 * Shared SocketEvent instance for the RAISED_HAND_WS event name.
 */
package app.dalbeto

import app.socket2.SocketEvent

class WelviMexWsMessage(value: String) : SocketEvent(value) {
    companion object {
        val instance = WelviMexWsMessage("RAISED_HAND_WS")
    }
}
