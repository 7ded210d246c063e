/*
 * Turns a flow of participant lists into a flow of StudentsLayout values by collecting upstream
 * through TableParticipantsFlowCollector. Each collect call collects upstream anew.
 */
package app.members.participants

import app.members.UiParticipant
import app.members.ParticipantLayout
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class TableParticipantsMappedFlow(
    private val upstream: Flow<List<UiParticipant>>,
) : Flow<ParticipantLayout.StudentsLayout> {
    override suspend fun collect(collector: FlowCollector<ParticipantLayout.StudentsLayout>) {
        upstream.collect(
            TableParticipantsFlowCollector(
                downstream = collector
            )
        )
    }
}
