/*
 * Bundles a message with its reactions and an optional read mark.
 */
package app.db.dao

data class ChatMessageRow(
    @JvmField
    val message: ChatMessageDb,
    @JvmField
    val reactions: List<MessageReactionDb>,
    @JvmField
    val readTime: MessageReadDb?
)
