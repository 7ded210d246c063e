/*
 * Wraps a source flow of ChatMessageModel lists and, for every emitted list, emits the ChatMessage
 * list produced by the repository's mapDbMessages extension.
 */
package app.chat3

import app.chat.ChatMessage
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import qa.data.ChatMessageModel

class ChatEntriesVariantFlow(private val source:Flow<List<ChatMessageModel>>, private val repository: ChatRepository):Flow<List<ChatMessage>> {
    override suspend fun collect(collector: FlowCollector<List<ChatMessage>>) {
        source.collect {
            collector.emit(with(repository) { it.mapDbMessages() })
        }
    }
}
