/*
 * Pairs a chat message with an avatar created from its author name and photo, and returns null
 * when there is no message.
 */
package app.chat4

import app.chat.ChatMessage
import avatar.UserAvatarInfo

class ListenChatNotificationsCoroutine(
    private val context: NotificationsListenerContext,
) {
    suspend operator fun invoke(message: ChatMessage?): Pair<ChatMessage, UserAvatarInfo?>? = message?.let {
        val avatar = context.userRepository.create(it.authorName, it.photo)
        Pair(message, avatar)
    }
}
