/*
 * Presents a state flow of holder maps as a flow of plain Reaction maps: collecting wraps the
 * downstream collector, so each upstream map is emitted again with the same keys, holding only
 * each holder's reaction.
 */
package app.reactions3

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import reaction.Reaction

internal class ReactionsMapFlow(private val upstream: MutableStateFlow<Map<String, ReactionHolder>>) : Flow<Map<String, Reaction>> {
    private class ReactionsMapCollector(private val collector: FlowCollector<Map<String, Reaction>>) :
        FlowCollector<Map<String, ReactionHolder>> {
        override suspend fun emit(value: Map<String, ReactionHolder>) {
            collector.emit(
                value.mapValues {
                    it.value.reaction
                },
            )
        }
    }

    /**
     * Because upstream is a StateFlow, this collect never ends normally; it only stops on
     * cancellation.
     */
    override suspend fun collect(collector: FlowCollector<Map<String, Reaction>>) {
        upstream.collect(ReactionsMapCollector(collector))
    }
}
