/*
 * Re-emits each upstream list of stored chat rows as chat messages, with the repository converting
 * the whole list in one call.
 */
package app.chat.data

import app.db.dao.ChatMessageRow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import qa.data.ChatMessage

class LastMessageFlow(private val upstream: Flow<List<ChatMessageRow>>, private val dataSource: ChatMessagesRepository) : Flow<List<ChatMessage>> {
    override suspend fun collect(collector: FlowCollector<List<ChatMessage>>) {
        // Emit suspends until the collector has taken this list, which holds back the next
        // upstream list.
        upstream.collect { value -> collector.emit(dataSource.toChatMessages(value)) }
    }
}
