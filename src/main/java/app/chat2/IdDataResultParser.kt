package app.chat2

import app.chat.DeleteMessageEvent
import app.socket2.SocketEventData
import app.socket2.SocketEventParser
import com.google.gson.Gson

/**
 * Parses a body for an id into a more easily consumable object.
 */
class IdDataResultParser(val gson: Gson) : SocketEventParser<DeleteMessageEvent?> {

    /**
     * Returns null instead of throwing when the body fails to parse, unlike MessageIdParser.
     */
    override fun parse(data: SocketEventData): DeleteMessageEvent? {

        val parsed = runCatching { gson.fromJson(data.contentReader(), IdData::class.java) }
            .getOrNull() ?: return null

        return DeleteMessageEvent(
            id = parsed.id
        )
    }
}
