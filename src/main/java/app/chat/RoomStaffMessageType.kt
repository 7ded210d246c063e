/*
 * Declares the "RoomStaffMessage" socket event, exposed through its shared TYPE instance.
 */
package app.chat

import app.socket2.SocketEvent

class RoomStaffMessageType(value: String) : SocketEvent(value) {
    companion object {
        val TYPE = RoomStaffMessageType("RoomStaffMessage")
    }
}
