/*
 * Declares a socket event type with one shared instance named ReceiveClassSessionData.
 */
package app.meeting.event

import app.socket2.SocketEvent

class ReceiveClassSessionData(
    name: String,
) : SocketEvent(name) {

    companion object {
        val instance = ReceiveClassSessionData("ReceiveClassSessionData")
    }
}
