package app.chat2

import app.chat.DeleteMessageEvent
import app.socket2.SocketEventData
import app.socket2.SocketEventParser
import com.google.gson.Gson

/**
 * Parses an entry body for a message id into a more easily consumable object.
 */
class MessageIdParser(val gson: Gson) : SocketEventParser<DeleteMessageEvent?> {
    /**
     * Reads the id from the body into a DeleteMessageEvent. Parse failures throw.
     */
    override fun parse(data: SocketEventData): DeleteMessageEvent? {
        // This local shadows the gson property, so later uses of gson mean the parsed MessageId.
        val gson = gson.fromJson(data.contentReader(), MessageId::class.java)
        return DeleteMessageEvent(
            id = gson.id
        )
    }
}
