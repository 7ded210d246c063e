/*
 * Wraps a participants flow as a flow of subscribed participant names. Each collect call
 * subscribes upstream through a new Collector, which filters and maps every emission before
 * forwarding it.
 */
package app.media.usecases

import app.members.UiVideoParticipants
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SubscribedUserNamesFlow(
    private val upstream: Flow<UiVideoParticipants>
) : Flow<List<String>>{

    override suspend fun collect(collector: FlowCollector<List<String>>) {
        upstream.collect(Collector(collector))
    }

    class Collector(
        private val downstream: FlowCollector<List<String>>
    ) : FlowCollector<UiVideoParticipants> {
        override suspend fun emit(value: UiVideoParticipants) {
            // Keeps the order of dalbeTo and forwards an empty list when no one is subscribed.
            downstream.emit(value.dalbeTo.filter { it.mediaInfo.isSubscribed }.map { it.participant.name })
        }
    }
}
