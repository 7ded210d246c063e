/*
 * Target of a chat event; audienceId and audienceName alias targetUser and targetName.
 */
package app.chat

data class ChatAudienceEvent(
        val targetUser: String,
        val targetName: String,
        val targetId: Int
) {
    val audienceId get() = targetUser
    val audienceName get() = targetName
}
