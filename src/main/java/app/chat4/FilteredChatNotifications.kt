/*
 * Wraps a notification flow and forwards each event downstream unless its message name is in the
 * listener context's names. Collecting this flow collects the source.
 */
package app.chat4

import app.chat.NotificationEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FilteredChatNotifications(
    private val source: Flow<NotificationEvent>,
    private val filter: NotificationsListenerContext
) : Flow<NotificationEvent> {
    override suspend fun collect(collector: FlowCollector<NotificationEvent>) {
        source.collect(object : FlowCollector<NotificationEvent> {
            override suspend fun emit(value: NotificationEvent) {
                val name = value.message?.name
                // Events with no message or no name always pass. For example, with names {"a"}, a
                // message named "a" is dropped and one named "b" is emitted.
                if (name == null || !filter.names.contains(name))
                    collector.emit(value)
            }
        })
    }
}
