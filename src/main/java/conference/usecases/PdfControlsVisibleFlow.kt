/*
 * Turns a flow of HandStateData into a flow of PDF-controls visibility; each collection collects
 * the upstream through a collector that converts and forwards every value.
 */
package conference.usecases

import app.dalbeto.HandState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PdfControlsVisibleFlow(
    private val upstream: Flow<HandStateData>
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(PdfControlsVisibleCollector(collector))
    }

    private class PdfControlsVisibleCollector(
        private val collector: FlowCollector<Boolean>
    ) : FlowCollector<HandStateData> {
        override suspend fun emit(value: HandStateData) {
            // True only for Raised with k12 false.
            val isVisible = value.handState == HandState.Raised && !value.k12
            collector.emit(isVisible)
        }
    }
}
