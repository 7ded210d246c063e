/*
 * Parses the raw whiteboard payload into a WhiteboardEvent, where table is true only when mode
 * equals "table" exactly. For example, "Table" or a missing mode gives false.
 */
package whiteboard.annotation

import app.socket2.SocketEventData
import app.socket2.SocketEventParser
import app.whiteboard.WhiteboardEvent
import com.google.gson.Gson

class WhiteboardEventParser(private val gson: Gson) : SocketEventParser<WhiteboardEvent> {
    override fun parse(data: SocketEventData): WhiteboardEvent {
        val event = gson.fromJson(data.contentReader(), WhiteboardEventData::class.java)
        return WhiteboardEvent(
            active = event.active,
            table = event.mode == "table"
        )
    }
}
