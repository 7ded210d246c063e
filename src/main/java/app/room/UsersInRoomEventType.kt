/*
 * Holds one shared event named "UsersInRoom", exposed as both instance and USERS_IN_ROOM.
 */
package app.room

import app.socket2.SocketEvent

class UsersInRoomEventType(value: String) : SocketEvent(value) {
    companion object {
        val instance = UsersInRoomEventType("UsersInRoom")
        val USERS_IN_ROOM get() = instance
    }
}
