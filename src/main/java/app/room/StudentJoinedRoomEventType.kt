/*
 * Shares one StudentJoinedRoom event, and eventName reads its value string through the SocketEvent
 * base.
 */
package app.room

import app.socket2.SocketEvent

class StudentJoinedRoomEventType(value: String) : SocketEvent(value) {
    companion object {
        val instance = StudentJoinedRoomEventType("StudentJoinedRoom")
        val eventName: String get() = instance.value
    }
}
