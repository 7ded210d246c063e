/*
 * Holds the chat repository so it can be handed around as one dependency object.
 */
package app.chat4

import app.chat3.ChatRepository

class ChatContext(
    val chatRepository: ChatRepository
)
