/*
 * Turns each source item, an optional message-and-avatar pair plus an optional string map, into a
 * NotificationEvent stamped with the current time. It emits exactly one event per item.
 */
package app.chat4

import app.chat.ChatMessage
import app.chat.NotificationEvent
import avatar.UserAvatarInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MappedChatNotifications(
    private val source: Flow<Pair<Pair<ChatMessage, UserAvatarInfo?>?, Map<String, String>?>>,
    private val filter: NotificationsListenerContext,
) : Flow<NotificationEvent> {
    override suspend fun collect(collector: FlowCollector<NotificationEvent>) {
        source.collect(object : FlowCollector<Pair<Pair<ChatMessage, UserAvatarInfo?>?, Map<String, String>?>> {
            override suspend fun emit(value: Pair<Pair<ChatMessage, UserAvatarInfo?>?, Map<String, String>?>) {
                // A null inner pair yields a null message and a null avatar, and a null map
                // becomes empty. The timestamp is taken when each item is mapped.
                collector.emit(NotificationEvent(System.currentTimeMillis(), value.first?.first, value.first?.second, value.second.orEmpty()))
            }
        })
    }
}
