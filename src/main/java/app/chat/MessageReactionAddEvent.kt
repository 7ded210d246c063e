package app.chat

import app.socket2.SocketEvent

/**
 * Typed socket event for the "AddMessageReaction" name; the string must match exactly.
 */
class MessageReactionAddEvent(value: String): SocketEvent(value) {
    companion object {
        val MESSAGE_REACTION_ADD = MessageReactionAddEvent("AddMessageReaction")
        /** The event under the name ChatDaemon gives it. */
        val TYPE get() = MESSAGE_REACTION_ADD
    }
}
