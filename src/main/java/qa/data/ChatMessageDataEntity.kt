/*
 * Groups a message with its reactions and an optional read-time entry.
 */
package qa.data

data class ChatMessageDataEntity(
    val message: ChatMessageContentEntity,
    val reactions: List<ChatMessageReactionEntity>,
    val readTime: ChatMessageTimeEntity?
)
