/*
 * Maps each PagesList to a list in the fixed order pdf, screenShare, whiteboard, doc. Null slots
 * are kept as null entries, unlike the state flows, which filter nulls out.
 */
package app.contentpages

import app.screens.ScreenState as ContentPage
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PlaybackPagesFlow(
    private val upstream: Flow<PagesList>
) : Flow<List<ContentPage?>> {

    override suspend fun collect(collector: FlowCollector<List<ContentPage?>>) {
        upstream.collect(PlaybackPagesCollector(collector))
    }

    private class PlaybackPagesCollector(
        private val collector: FlowCollector<List<ContentPage?>>
    ) : FlowCollector<PagesList> {

        override suspend fun emit(value: PagesList) {
            collector.emit(arrayListOf(value.pdf, value.screenShare, value.whiteboard, value.doc))
        }
    }
}
