/*
 * Socket parser for message edits. Gson reads the body into EditChatMessage, the timestamp is
 * normalised and parsed, and any exception along the way makes the result null.
 */
package app.chat.parsers

import app.chat.EditChatMessageEvent
import app.chat2.EditChatMessage
import app.socket2.SocketEventData
import app.socket2.SocketEventParser
import app.util4.DefaultTimeZone
import com.google.gson.Gson
import org.joda.time.DateTime

/**
 * Turns an EditMessage socket body ({id, text, lastEdited}) into an EditChatMessageEvent; a body
 * without lastEdited counts as edited now. A body that does not parse gives null.
 */
class EditChatMessageParser(private val gson: Gson) : SocketEventParser<EditChatMessageEvent?> {

    override fun parse(data: SocketEventData): EditChatMessageEvent? = runCatching {
        val parsed = gson.fromJson(data.contentReader(), EditChatMessage::class.java)
        // Gson can leave a non-null Kotlin field null when the key is missing, which is why the
        // compiler flags this check as senseless but it is kept.
        @Suppress("SENSELESS_COMPARISON")
        val edited = if (parsed.lastEdited == null) DateTime()
        else DefaultTimeZone.parser.parse(DefaultTimeZone.convert(parsed.lastEdited))
        EditChatMessageEvent(id = parsed.id, text = parsed.text, lastEdited = edited)
    }.getOrNull()
}
