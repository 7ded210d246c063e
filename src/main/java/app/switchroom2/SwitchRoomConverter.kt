/*
 * Turns socket event data into a SwitchRoomAndTableEvent by reading its JSON content through Gson
 * into SwitchRoom, then copying the room name and vtgId across.
 */
package app.switchroom2

import app.event.SwitchRoomAndTableEvent
import app.socket2.SocketEventData
import app.socket2.SocketEventParser
import com.google.gson.Gson

class SwitchRoomConverter(private val gson: Gson): SocketEventParser<SwitchRoomAndTableEvent> {

    override fun parse(data: SocketEventData): SwitchRoomAndTableEvent {
        val reader = data.contentReader()
        val switchRoom = gson.fromJson(reader, SwitchRoom::class.java)
        return SwitchRoomAndTableEvent(switchRoom.roomName, switchRoom.vtgId)
    }
}
