package app.members.participants

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// maps every student to whether they take part in discussion mode
internal class DiscussionModeFlow(private val upstream: Flow<ClassScreenData>, private val discussionState: DiscussionModeState) : Flow<Map<String, Boolean>> {
    /**
     * Cold flow: each collection collects upstream again, with a fresh collector.
     */
    override suspend fun collect(collector: FlowCollector<Map<String, Boolean>>) {
        upstream.collect(DiscussionModeCollector(collector, discussionState))
    }

}
