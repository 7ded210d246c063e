/*
 * Wraps each emitted participant list in a StudentsLayout and forwards it to the downstream
 * collector, one emission for each upstream emission.
 */
package app.members.participants

import app.members.UiParticipant
import app.members.ParticipantLayout
import kotlinx.coroutines.flow.FlowCollector

internal class TableParticipantsFlowCollector(
    private val downstream: FlowCollector<ParticipantLayout.StudentsLayout>,
) : FlowCollector<List<UiParticipant>> {
    override suspend fun emit(value: List<UiParticipant>) {
        downstream.emit(ParticipantLayout.StudentsLayout(value))
    }
}
