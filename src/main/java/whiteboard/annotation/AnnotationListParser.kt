/*
 * Parses a socket payload that must be a JSON array of history edit objects and wraps the list in
 * a WhiteboardAddShapeEvent. The !! makes a JSON null payload throw instead of yielding an event.
 */
package whiteboard.annotation

import app.socket2.SocketEventData
import app.socket2.SocketEventParser
import app.whiteboard.HistoryEditObject
import app.whiteboard.WhiteboardAddShapeEvent
import com.google.gson.Gson

class AnnotationListParser(
    private val gson: Gson
) : SocketEventParser<Any> {
    override fun parse(data: SocketEventData): Any {
        val result =
            gson.fromJson<List<HistoryEditObject>>(
                data.contentReader(),
                AnnotationItemListToken().type
            )!!
        return WhiteboardAddShapeEvent(result)
    }
}
