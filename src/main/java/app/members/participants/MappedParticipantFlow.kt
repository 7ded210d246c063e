/*
 * Adapts a flow of an optional participant into a flow of lists, so that downstream code can treat
 * one participant or none as a collection.
 */
package app.members.participants

import avatar.Participant

internal class MappedParticipantFlow(
    private val upstream: kotlinx.coroutines.flow.Flow<Participant?>
) : kotlinx.coroutines.flow.Flow<List<Participant>> {

    override suspend fun collect(collector: kotlinx.coroutines.flow.FlowCollector<List<Participant>>) {
        upstream.collect(MappedParticipantFlowCollector(collector))
    }

    class MappedParticipantFlowCollector(
        private val downstream: kotlinx.coroutines.flow.FlowCollector<List<Participant>>
    ) : kotlinx.coroutines.flow.FlowCollector<Participant?> {

        override suspend fun emit(value: Participant?) {
            // A null value becomes an empty list and any other value becomes a one-element list,
            // with exactly one list per upstream value.
            downstream.emit(value?.let { kotlin.collections.listOf(it) } ?: kotlin.collections.emptyList())
        }

    }

}
