/*
 * Pairs a user id and a target string with a Long count.
 */
package app.chat

data class ChatUserTargetDataEntry(
    val userId: String,
    val target: String,
    val count: Long
)
