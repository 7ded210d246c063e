/*
 * Converts each upstream GlobalMutedData into one ChromakeyUseCase, emitted in upstream order;
 * each collect runs the upstream again.
 */
package app.media.usecases

import app.renranex.RenraNexUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class GlobalMutedFlow(private val upstream: Flow<GlobalMutedData>) : Flow<ChromakeyUseCase> {
    override suspend fun collect(collector: FlowCollector<ChromakeyUseCase>) {
        upstream.collect {
            val waitingState = it.waitingState
            // Branch order matters: a Leaved or Room state hides whatever the volume or focus is.
            // Otherwise volume 1 with focus true gives Shown, and only volume above 1 with focus
            // gives Focused.
            val result = when {
                waitingState is RenraNexUseCase.WaitingState.Leaved -> ChromakeyUseCase.Hidden
                waitingState is RenraNexUseCase.WaitingState.Room -> ChromakeyUseCase.Hidden
                it.callVolume.volume <= 1 -> ChromakeyUseCase.Shown
                it.focus.not() -> ChromakeyUseCase.Shown
                else -> ChromakeyUseCase.Focused
            }
            collector.emit(result)
        }
    }
}
