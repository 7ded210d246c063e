/*
 * Holds one shared RoomInfoEventType named "roomInfo", reachable as either instance or ROOM_INFO.
 */
package app.room

import app.socket2.SocketEvent

class RoomInfoEventType(value: String) : SocketEvent(value) {
    companion object {
        val instance = RoomInfoEventType("roomInfo")
        val ROOM_INFO get() = instance
    }
}
