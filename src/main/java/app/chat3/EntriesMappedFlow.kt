/*
 * Wraps a flow of stored Q&A row lists so that each list reaches the downstream collector already
 * converted to QaMessageEntity values; nothing is buffered, so each upstream emission suspends
 * until the downstream emit returns.
 */
package app.chat3

import app.chat.QaMessageEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import qa.data.QaMessageContentEntity

class EntriesMappedFlow internal constructor(
    private val upstream: Flow<List<QaMessageContentEntity>>,
    private val repository: QaRepository
) : Flow<List<QaMessageEntity>> {
    override suspend fun collect(collector: FlowCollector<List<QaMessageEntity>>) {
        upstream.collect(EntriesMappedCollector(collector, repository))
    }

    private class EntriesMappedCollector<T : List<QaMessageContentEntity>>(
        private val collector: FlowCollector<List<QaMessageEntity>>,
        private val repository: QaRepository
    ) : FlowCollector<T> {
        override suspend fun emit(value: T) {
            // toEntries is a member extension, usable only with the repository as receiver.
            collector.emit(repository.run {value.toEntries()})
        }
    }
}
