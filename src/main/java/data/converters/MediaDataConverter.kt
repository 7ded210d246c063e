/*
 * Parses socket event content with Gson into one of two classes chosen by the constructor's type:
 * 0 gives PollLockedEvent, any other value gives WhiteboardHistoryEvent.
 */
package data.converters

import app.poll2.PollLockedEvent
import app.socket2.SocketEventData
import app.socket2.SocketEventParser
import app.whiteboard.WhiteboardHistoryEvent
import com.google.gson.Gson

class MediaDataConverter(
        private val gson: Gson,
        private val type: Int
) : SocketEventParser<Any?> {
    override fun parse(data: SocketEventData): Any? {
        when (type) {
            0 -> {
                // For type 0, a parse error is caught and returned as null.
                return runCatching {
                    gson.fromJson(data.contentReader(), PollLockedEvent::class.java)
                }.getOrNull()
            }
            else ->{
                // This branch is not wrapped in runCatching, so a Gson error reaches the caller.
                return gson.fromJson(data.contentReader(), WhiteboardHistoryEvent::class.java)
            }
        }
    }
}
