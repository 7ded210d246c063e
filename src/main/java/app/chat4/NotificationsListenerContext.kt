/*
 * Turns the repository's stream of new chat messages into notification events. Each message is
 * paired with an empty map and passed through MappedChatNotifications and then
 * FilteredChatNotifications, both given this context. Because names is a mutable set on the
 * context, it can be changed while the flow is being collected.
 */
package app.chat4

import app.chat.NotificationEvent
import app.chat3.ChatRepository
import app.participants2.UserAvatarUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * The chat pop-ups: every new chat message that asks for a notification, with its author's
 * avatar, unless its audience is one of [names].
 */
class NotificationsListenerContext(
    private val chatRepository: ChatRepository,
    val userRepository: UserAvatarUseCase,
) {
    /** Audiences (by name) whose messages raise no pop-up. */
    val names: MutableSet<String> = mutableSetOf()

    fun observeNotifications(): Flow<NotificationEvent> {
        val withAvatars = chatRepository.newMessages
            .map { message -> Pair(ListenChatNotificationsCoroutine(this)(message), emptyMap<String, String>()) }
        // Mapping runs before filtering, so every message goes through MappedChatNotifications
        // before FilteredChatNotifications decides whether to keep it.
        return FilteredChatNotifications(MappedChatNotifications(withAvatars, this), this)
    }
}

/** The message a pop-up shows. */
val NotificationEvent.message get() = entity

/** The audience the message went to, by name. */
val app.chat.ChatMessage.name: String get() = audience.name
