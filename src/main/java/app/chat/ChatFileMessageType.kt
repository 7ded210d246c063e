/*
 * Socket event type whose only instance, TYPE, carries the FileReceived name.
 */
package app.chat

import app.socket2.SocketEvent

class ChatFileMessageType(value: String) : SocketEvent(value) {
    companion object {
        val TYPE = ChatFileMessageType("FileReceived")
    }
}
