/*
 * Wraps an upstream chat-entries flow so that each emitted list is passed on with the thread's own
 * message in front. For example, upstream [a, b] becomes [header, a, b].
 */
package app.chat4

import app.chat.ChatAudience
import app.chat.ChatMessage
import app.chat3.ChatEntriesFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class HeaderMessagesFlow(
    private val upstream: ChatEntriesFlow,
    private val headerMessage: ChatAudience
) : Flow<List<ChatMessage>> {

    override suspend fun collect(collector: FlowCollector<List<ChatMessage>>) {
        upstream.collect(HeaderMessagesCollector(collector, headerMessage))
    }

    class HeaderMessagesCollector(
        private val downstream: FlowCollector<List<ChatMessage>>,
        private val headerMessage: ChatAudience
    ) : FlowCollector<List<ChatMessage>> {

        // Puts the thread's own message in front of its entries.
        override suspend fun emit(value: List<ChatMessage>) {
            downstream.emit(value.toMutableList().apply {
                // headerMessage must be a ChatAudience.Thread, or the cast throws on the first
                // emission. The upstream list is copied before the insert, so it is left
                // unchanged.
                add(0, (headerMessage as ChatAudience.Thread).messageEntity)
            })
        }
    }
}
