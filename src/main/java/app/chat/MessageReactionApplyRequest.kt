/*
 * Defines one shared socket event instance named ApplyMessageReactionRequest.
 */
package app.chat

import app.socket2.SocketEvent

class MessageReactionApplyRequest(value: String) : SocketEvent(value) {
    companion object {
        val MESSAGE_REACTION_APPLY_REQUEST = MessageReactionApplyRequest("ApplyMessageReactionRequest")
    }
}
