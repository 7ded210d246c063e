/*
 * Parses socket content with Gson into one of two classes chosen by the constructor's type: 0
 * gives PollAnswersEvent, any other value gives WhiteboardObjectRemovedEvent.
 */
package data.converters

import app.poll2.PollAnswersEvent
import app.socket2.SocketEventData
import app.socket2.SocketEventParser
import app.whiteboard.WhiteboardObjectRemovedEvent
import com.google.gson.Gson

class StreamConverter(
        private val gson: Gson,
        private val type: Int
) : SocketEventParser<Any?> {
    override fun parse(data: SocketEventData): Any? {
        when (type) {
            0 -> {
                // For type 0, a parse error is caught and returned as null.
                return runCatching {
                    gson.fromJson(data.contentReader(), PollAnswersEvent::class.java)
                }.getOrNull()
            }
            else ->{
                // This branch is not wrapped in runCatching, so a Gson error reaches the caller.
                return gson.fromJson(data.contentReader(), WhiteboardObjectRemovedEvent::class.java)
            }
        }
    }
}
