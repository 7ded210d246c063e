/*
 * Parses a JSON array of history edit objects and wraps it in a WhiteboardObjectModifiedEvent. It
 * matches AnnotationListParser except for the wrapper type, and a JSON null payload throws at the
 * !!.
 */
package whiteboard.annotation

import app.socket2.SocketEventData
import app.socket2.SocketEventParser
import app.whiteboard.HistoryEditObject
import app.whiteboard.WhiteboardObjectModifiedEvent
import com.google.gson.Gson

class ItemListParser(
    private val gson: Gson
) : SocketEventParser<Any> {
    override fun parse(data: SocketEventData): Any {
        val result =
            gson.fromJson<List<HistoryEditObject>>(
                data.contentReader(),
                ItemListToken().type
            )!!
        return WhiteboardObjectModifiedEvent(result)
    }
}
