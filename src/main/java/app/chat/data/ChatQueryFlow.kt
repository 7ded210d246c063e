/*
 * Re-emits each upstream list of stored chat rows as chat message models, with the repository
 * converting one row at a time.
 */
package app.chat.data

import app.db.dao.ChatMessageRow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import qa.data.ChatMessageModel

class ChatQueryFlow(private val upstream: Flow<List<ChatMessageRow>>, private val dataSource: ChatMessagesRepository) : Flow<List<ChatMessageModel>> {
    /**
     * Nothing is cached, so each collector starts its own upstream collection, and an empty
     * upstream list yields an empty emitted list.
     */
    override suspend fun collect(collector: FlowCollector<List<ChatMessageModel>>) {
        // Rows that cannot be converted are skipped
        upstream.collect { value -> collector.emit(value.mapNotNull { dataSource.toChatMessageModel(it) }) }
    }
}
