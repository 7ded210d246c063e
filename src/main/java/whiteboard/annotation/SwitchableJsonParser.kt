/*
 * Parses a socket payload into one of two types chosen by the constructor's mode: 0 gives a
 * WhiteboardChangeEvent, and any other value, such as 1 or -1, gives an InitialClassRoomDataEvent.
 */
package whiteboard.annotation

import app.socket2.SocketEventData
import app.socket2.SocketEventParser
import app.whiteboard.WhiteboardChangeEvent
import classroom.data.InitialClassRoomDataEvent
import com.google.gson.Gson

class SwitchableJsonParser(
    private val gson: Gson,
    private val mode: Int
) : SocketEventParser<Any> {
    override fun parse(data: SocketEventData): Any {
        return when (mode) {
            0 -> gson.fromJson(data.contentReader(), WhiteboardChangeEvent::class.java)
            else -> gson.fromJson(data.contentReader(), InitialClassRoomDataEvent::class.java)
        }
    }
}
