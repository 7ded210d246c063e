/*
 * Adapts a flow of stored chat message lists into display messages: each list the source emits is
 * mapped through the repository's mapDbMessages and emitted straight on.
 */
package app.chat3

import app.chat.ChatMessage
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import qa.data.ChatMessageModel

class ChatEntriesFlow(private val source:Flow<List<ChatMessageModel>>, private val repository: ChatRepository):Flow<List<ChatMessage>> {
    override suspend fun collect(collector: FlowCollector<List<ChatMessage>>) {
        source.collect {
            collector.emit(with(repository) { it.mapDbMessages() })
        }
    }
}
