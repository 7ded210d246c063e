/*
 * Turns each ParticipantList from the upstream flow into a bare Unit, so collectors learn only
 * that an update happened, not what it holds.
 */
package participant.state

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MappedFlow(private val upstream: Flow<ParticipantList>) : Flow<Unit> {

    override suspend fun collect(collector: FlowCollector<Unit>) = upstream.collect(Collector(collector))

    class Collector(private val collector: FlowCollector<Unit>) :
        FlowCollector<ParticipantList> {
        override suspend fun emit(value: ParticipantList) {
            // Emits on the upstream's coroutine, so upstream waits until downstream handles it.
            collector.emit(Unit)
        }
    }
}
