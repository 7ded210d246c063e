/*
 * Wraps a Status flow and passes downstream only the snapshots whose inMeeting connection reports
 * active.
 */
package app.conference.daemons

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FilteredFlow(private val source : Flow<Status>): Flow<Status> {
    override suspend fun collect(collector: FlowCollector<Status>) {
        return  source.collect (object : FlowCollector<Status> {
            override suspend fun emit(value: Status) {
                // This is checked per value, so a status that arrives while inactive is dropped,
                // not held back for later.
                val inMeeting = value.inMeeting.isActive()
                if (inMeeting) {
                    collector.emit(value)
                }
            }

        })
    }

}
