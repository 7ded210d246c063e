/*
 * Socket parser that has Gson read the body straight into MessageReactionEvent. Any exception
 * while reading gives null instead.
 */
package app.chat.parsers

import app.chat.MessageReactionEvent
import app.socket2.SocketEventData
import app.socket2.SocketEventParser
import com.google.gson.Gson

/**
 * Turns an AddMessageReaction / RemoveMessageReaction socket body ({id, reactionId, userName})
 * into a MessageReactionEvent; a body that does not parse gives null.
 */
class MessageReactionListParser(private val gson: Gson) : SocketEventParser<MessageReactionEvent?> {

    /**
     * No field is checked, so a body that lacks some keys still produces an event with those
     * fields left unset by Gson.
     */
    override fun parse(data: SocketEventData): MessageReactionEvent? =
        runCatching { gson.fromJson(data.contentReader(), MessageReactionEvent::class.java) }.getOrNull()
}
