/*
 * Maps every list of stored chat rows from the upstream flow to chat messages through the
 * repository and emits each result.
 */
package app.chat.data

import app.db.dao.ChatMessageRow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import qa.data.ChatMessage

class UnreadDataSecondFlow(private val upstream: Flow<List<ChatMessageRow>>, private val dataSource: ChatMessagesRepository) : Flow<List<ChatMessage>> {
    /**
     * Conversion runs in the collector's coroutine, once for each upstream emission.
     */
    override suspend fun collect(collector: FlowCollector<List<ChatMessage>>) {
        upstream.collect { value -> collector.emit(dataSource.toChatMessages(value)) }
    }
}
