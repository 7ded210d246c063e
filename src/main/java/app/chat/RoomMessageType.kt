/*
 * Declares the "RoomMessage" socket event, exposed through its shared TYPE instance.
 */
package app.chat

import app.socket2.SocketEvent

class RoomMessageType(value: String) : SocketEvent(value) {
    companion object {
        val TYPE = RoomMessageType("RoomMessage")
    }
}
