/*
 * Converts each untyped list from the upstream flow into Qa message content through the data
 * source, then emits the result.
 */
package app.chat.data

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import qa.data.QaMessageContentEntity

class QaQuerySecondFlow(private val upstream: Flow<List<Any?>>, private val dataSource: RoomQaMessagesDataSource) : Flow<List<QaMessageContentEntity>> {
    /**
     * Every call starts a fresh upstream collection, and nothing is shared between collectors.
     */
    override suspend fun collect(collector: FlowCollector<List<QaMessageContentEntity>>) {
        upstream.collect { value -> collector.emit(dataSource.toQaMessages(value)) }
    }
}
