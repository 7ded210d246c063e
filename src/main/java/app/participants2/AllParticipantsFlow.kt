/*
 * Maps every change signal from an upstream Unit flow to a new participant list, read through the
 * repository's readLocked with ReadLockedParticipants and passed straight downstream.
 */
package app.participants2

import avatar.Participant
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AllParticipantsFlow(
    private val upstream: Flow<Unit>,
    private val useCase: AllParticipantsUseCase
) : Flow<List<Participant>> {
    override suspend fun collect(collector: FlowCollector<List<Participant>>) {
        upstream.collect(AllParticipantsCollector(collector, useCase))
    }

    private class AllParticipantsCollector(
        private val downstream: FlowCollector<List<Participant>>,
        private val useCase: AllParticipantsUseCase
    ) : FlowCollector<Unit> {
        override suspend fun emit(value: Unit) {
            // The signal carries no data, so the full list is re-read on every emission.
            val participants = useCase.participantRepository.readLocked(ReadLockedParticipants)
            downstream.emit(participants)
        }
    }
}
