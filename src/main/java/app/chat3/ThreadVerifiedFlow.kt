/*
 * Forwards a flow of QaUserTargetLastDataEntity lists as QaTargetDataEntry lists, one entry per
 * row carrying that row's count and userId, converting inside the collector with no extra
 * buffering.
 */
package app.chat3

import app.chat.QaTargetDataEntry
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import qa.data.QaUserTargetLastDataEntity

class ThreadVerifiedFlow internal constructor(
    private val upstream: Flow<List<QaUserTargetLastDataEntity>>
) : Flow<List<QaTargetDataEntry>> {
    override suspend fun collect(collector: FlowCollector<List<QaTargetDataEntry>>) {
        upstream.collect(ThreadVerifiedFlowCollector(collector))
    }

    private class ThreadVerifiedFlowCollector<T : List<QaUserTargetLastDataEntity>>(
        private val collector: FlowCollector<List<QaTargetDataEntry>>
    ) : FlowCollector<T> {
        override suspend fun emit(value: T) {
            // Row order is kept, so entry i of the output describes row i of the input.
            collector.emit(value.map { entry ->
                QaTargetDataEntry(entry.count, entry.userId)
            })
        }
    }
}
