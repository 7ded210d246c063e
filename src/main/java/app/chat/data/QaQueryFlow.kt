/*
 * Re-emits each untyped upstream list as Qa message content entities, converted by the data
 * source.
 */
package app.chat.data

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import qa.data.QaMessageContentEntity

class QaQueryFlow(private val upstream: Flow<List<Any?>>, private val dataSource: RoomQaMessagesDataSource) : Flow<List<QaMessageContentEntity>> {
    override suspend fun collect(collector: FlowCollector<List<QaMessageContentEntity>>) {
        // Emit suspends until the collector takes the list, which holds back the upstream.
        upstream.collect { value -> collector.emit(dataSource.toQaMessages(value)) }
    }
}
