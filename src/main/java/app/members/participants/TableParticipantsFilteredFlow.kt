/*
 * Filters each TableParticipantsData snapshot down to the participants to show for a table and
 * emits one list downstream per upstream value. The current user id is read again on every
 * emission, so a change of user takes effect at the next snapshot.
 */
package app.members.participants

import avatar.Participant
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TableParticipantsFilteredFlow(
    private val upstream: Flow<TableParticipantsData>,
    private val tableParticipantsSource: ParticipantUseCaseDeps
) :
    Flow<List<Participant>> {

    override suspend fun collect(collector: FlowCollector<List<Participant>>) {
        upstream.collect(TableParticipantsFilterCollector(collector, tableParticipantsSource))
    }

    // Keeps table participants who are in the room, except the super TA and the current user, sorted.
    class TableParticipantsFilterCollector(
        private val downstream: FlowCollector<List<Participant>>,
        private val dependencies: ParticipantUseCaseDeps
    ) : FlowCollector<TableParticipantsData> {

        override suspend fun emit(value: TableParticipantsData) {
            // When this is null, only a participant whose userId is also null is dropped as the
            // current user.
            val currentUserId: String? = dependencies.userDataRepository.userId.get()
    // When there is no super TA, the safe call yields null, so this check excludes no participant
    // with a non-null id.
    val instructorTa=value.superTa

            // All four checks must pass. For example, a participant who is at the table and in the
            // room but is the super TA is dropped. Sorting runs after filtering, with a new
            // comparator for each emission.
            downstream.emit(value.list
                .filter { s:Participant ->
                    s.userId in value.table &&
                    instructorTa?.userId != s.userId &&
                    s.userId in value.inRoom &&
                    s.userId != currentUserId
                }
                .sortedWith(ParticipantNameComparator()))
        }
    }
}
