/*
 * Decodes a seating-arrangement payload into a SeatingArrangementEvent holding the whole current
 * arrangement, the session user's entry and the partial flag.
 */
package app.fennerex

import app.log.Logger2
import app.seating2.SeatingArrangementEntity
import app.seating2.SeatingArrangementEvent
import app.seating2.currentArrangement
import app.seating2.userName
import app.socket2.SocketEventData
import app.socket2.SocketEventParser
import com.google.gson.Gson
import platform.PlatformInfo

class RoomListParser(
    private val userSession: PlatformInfo,
    private val gson: Gson,
): SocketEventParser<SeatingArrangementEvent?> {
    override fun parse(data: SocketEventData): SeatingArrangementEvent? {
        // Any exception during parsing is logged and turned into null, so the event is dropped.
        return runCatching {
            val parsed = gson.fromJson(data.contentReader(), SeatingArrangementEntity::class.java)
            val currentRoom = parsed?.currentArrangement ?: emptyList()
            val isPartial = parsed.isPartial
            // Stays null when the user has no entry; the first match wins.
            val myRoom = currentRoom.firstOrNull { it.userName == userSession.getUserName() }
            SeatingArrangementEvent(currentRoom, myRoom, isPartial)
        }.onFailure { error ->
            error.log()
        }.getOrNull()
    }
}
