/*
 * Pairs a chat audience with its participant and unread message counts.
 */
package app.chat

data class ChatChannelData(
        val audience: ChatAudience,
        val participants: Int,
        val unread: Int
)
