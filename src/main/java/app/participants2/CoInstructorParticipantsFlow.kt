/*
 * Re-reads the participant list through the repository's readLocked with
 * ParticipantsSnapshotReader each time the upstream Unit flow emits, and forwards it downstream in
 * the same coroutine.
 */
package app.participants2

import avatar.Participant
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CoInstructorParticipantsFlow(
    private val upstream: Flow<Unit>,
    private val useCase: CoInstructorParticipantsUseCase
) : Flow<List<Participant>>{
    override suspend fun collect(collector: FlowCollector<List<Participant>>) {
        upstream.collect(CoInstructorParticipantsCollector(collector, useCase))
    }

    private class CoInstructorParticipantsCollector(
        private val downstream: FlowCollector<List<Participant>>,
        private val useCase: CoInstructorParticipantsUseCase,
    ) : FlowCollector<Unit> {

        /**
         * The Unit value is ignored, and upstream's emit waits until this downstream emit returns.
         */
        override suspend fun emit(values: Unit) {
            val coInstructors =
                useCase.participantRepository.readLocked(ParticipantsSnapshotReader)
            downstream.emit(coInstructors)
        }
    }
}
