/*
 * Wraps each whiteboard entry from the wrapped flow in a whiteboard screen state, emitting once
 * per upstream value with nothing cached.
 */
package app.pages.content

import app.screens.ScreenState
import app.whiteboard.WhiteboardEntry
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Whiteboard data flow decorator converting whiteboard item to screen state.
 */
class WhiteboardContentFlow(
    private val flow: Flow<WhiteboardEntry?>
) : Flow<ScreenState.Whiteboard?> {

    override suspend fun collect(
        collector: FlowCollector<ScreenState.Whiteboard?>
    ) {
        // A null entry yields a null emission rather than being filtered out.
        flow.collect { entry: WhiteboardEntry? ->
            collector.emit(entry?.let {
                ScreenState.Whiteboard(it)
            })
        }
    }
}
