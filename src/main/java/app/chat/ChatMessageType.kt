/*
 * Socket event type whose only instance, TYPE, carries the ChatMessage name.
 */
package app.chat

import app.socket2.SocketEvent

class ChatMessageType(value: String) : SocketEvent(value) {
    companion object {
        val TYPE = ChatMessageType("ChatMessage")
    }
}
