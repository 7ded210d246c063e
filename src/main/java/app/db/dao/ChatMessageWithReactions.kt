package app.db.dao

/**
 * Pairs a message with its reactions. reactions may be empty and readTime may be null.
 */
data class ChatMessageWithReactions(
    val message: ChatMessageDb,
    val reactions: List<MessageReactionDb>,
    val readTime: MessageReadDb?
)
