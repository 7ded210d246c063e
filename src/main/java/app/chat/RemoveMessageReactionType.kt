/*
 * Declares the "RemoveMessageReaction" socket event, exposed through its shared TYPE instance.
 */
package app.chat

import app.socket2.SocketEvent

class RemoveMessageReactionType(value: String) : SocketEvent(value) {
    companion object {
        val TYPE = RemoveMessageReactionType("RemoveMessageReaction")
    }
}
