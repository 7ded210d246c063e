/*
 * Socket event kind whose companion holds the room-and-table switch kind instance.
 */
package app.event

import app.socket2.SocketEvent

class RoomEventKind(identifier: String): SocketEvent(identifier) {
    companion object {
        val switchRoomAndTable = RoomEventKind("SWITCH_ROOM_AND_TABLE")
    }
}
