/*
 * Maps each upstream shared-document value to a table-doc screen state carrying only its link,
 * emitting once per upstream value.
 */
package app.pages.content

import app.screens.ScreenState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import sharing.BelraTraData

/**
 * Data flow of shared document content screen state.
 */
class BelraTraContentPageFlow(
    private val upstream: Flow<BelraTraData?>,
) : Flow<ScreenState.TableDoc?> {
    override suspend fun collect(
        collector: FlowCollector<ScreenState.TableDoc?>,
    ) {
        upstream.collect {
            // Null is emitted, not skipped, so collectors see the document disappear.
            collector.emit(it?.let { data ->
                ScreenState.TableDoc(
                    link = data.link,
                )
            })
        }
    }
}
