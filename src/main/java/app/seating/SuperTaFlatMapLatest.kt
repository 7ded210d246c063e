/*
 * Sends into the given collector either a stream of the participant paired with their table info,
 * or a single null pair when there is no participant.
 */
package app.seating

import app.seating2.UserAtTableInfo
import avatar.Participant
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.mapLatest

class SuperTaFlatMapLatest(
    private val collector: FlowCollector<Pair<Participant?, UserAtTableInfo?>>,
    private val value: Participant?,
    private val owner: SuperTaListenDeps
) {
    suspend operator fun invoke() {
        // emitAll suspends until the chosen flow completes, so this call lasts as long as the
        // listen stream does.
        collector.emitAll(
            if (value != null) {
                // Listens for a one-element list, so each map holds at most this participant's
                // entry.
                owner.useCase.listen(flowOf(listOf(value)))
                    .mapLatest {
                        SuperTaAtTableMapper(value)(it)
                    }
            } else {
                // With no participant, one null-to-null pair is sent and the call then returns.
                flowOf(null to null)
            }
        )
    }
}
