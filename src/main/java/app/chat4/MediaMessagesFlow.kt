/*
 * Wraps an upstream chat-entries flow and, for each list it emits, passes on only the messages
 * whose audience is Table. Upstream collection starts only when this flow is collected.
 */
package app.chat4

import app.chat.ChatAudience
import app.chat.ChatMessage
import app.chat3.ChatEntriesVariantFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MediaMessagesFlow(
    private val upstream: ChatEntriesVariantFlow
) : Flow<List<ChatMessage>> {

    override suspend fun collect(collector: FlowCollector<List<ChatMessage>>) {
        upstream.collect(MediaMessagesCollector(collector))
    }

    class MediaMessagesCollector(
        private val downstream: FlowCollector<List<ChatMessage>>
    ) : FlowCollector<List<ChatMessage>> {
        override suspend fun emit(value: List<ChatMessage>) {
            // An empty filtered list is still emitted, so collectors get an empty list rather than
            // no emission.
            val filtered = value.filter {
                it.audience is ChatAudience.Table
            }
            downstream.emit(filtered)
        }
    }
}
