/*
 * Adapts a flow of participant lists into a flow that emits only each list's first element; every
 * collect starts a new upstream collection.
 */
package app.members.participants

import app.members.UiParticipant
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MappedFlow(private val upstream: Flow<List<UiParticipant>>) : Flow<UiParticipant> {
    class MappedFlowCollector(
        private val collector: FlowCollector<UiParticipant>,
    ) : FlowCollector<List<UiParticipant>> {
        override suspend fun emit(value: List<UiParticipant>) {
            // An empty list makes first() throw NoSuchElementException, ending collection.
            collector.emit(value.first())
        }
    }

    override suspend fun collect(collector: FlowCollector<UiParticipant>) {

        upstream.collect(MappedFlowCollector(collector))
    }
}
