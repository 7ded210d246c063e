/*
 * A Flow that maps each upstream participant to true when it is null and false otherwise. Values
 * are forwarded in order through a wrapping collector on the collecting coroutine.
 */
package app.renranex

import app.members.UiParticipant
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class WaitingStateFlow(
    private val upstream: Flow<UiParticipant?>,
) : Flow<Boolean> {
    private class MapCollector(
        private val collector: FlowCollector<Boolean>,
    ) : FlowCollector<UiParticipant?> {
        override suspend fun emit(participant: UiParticipant?) {
            val trans = participant == null

            collector.emit(trans)
        }
    }

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(MapCollector(
            collector = collector,
        ))
    }
}
