package app.chat2

import app.chat.DeleteMessageEvent
import app.socket2.SocketEventData
import app.socket2.SocketEventParser
import com.google.gson.Gson

/**
 * Parses a body for an id into a more easily consumable object.
 */
class IdDataResultParser(val gson: Gson) : SocketEventParser<Any?> {

    /**
     * Returns null instead of throwing when the body fails to parse, unlike MessageIdParser.
     */
    override fun parse(data: SocketEventData): Any? {

        val parsed = runCatching { gson.fromJson(data.contentReader, IdData::class.java) }
            .getOrNull() ?: return null

        return DeleteMessageEvent(
            messageId = parsed.id
        )
    }
}
