/*
 * Narrows a flow of participant lists to the participant whose userId equals participantId,
 * emitting one value per upstream list by wrapping the downstream collector.
 */
package app.members.participants

import avatar.Participant
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ParticipantByIdFlow(
    private val source: Flow<List<Participant>>,
    private val participantId: String
) : Flow<Participant?> {
    class ParticipantByIdCollector(
        private val collector: FlowCollector<Participant?>,
        private val participantId: String
    ) : FlowCollector<List<Participant>> {

        override suspend fun emit(participants: List<Participant>) {
            // Emits null when no userId matches; with duplicates, the first match wins.
            collector.emit(participants.find { it.userId == participantId })
        }
    }

    override suspend fun collect(collector: FlowCollector<Participant?>) {
        source.collect(
            ParticipantByIdCollector(collector, participantId)
        )
    }
}
