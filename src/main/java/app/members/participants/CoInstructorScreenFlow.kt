/*
 * Turns each Unit signal from an upstream flow into the current co-instructor, looked up in the
 * participant repository, and emits it downstream, null included. Nothing is cached: each
 * collection wraps the downstream collector, and each signal triggers a fresh lookup.
 */
package app.members.participants

import avatar.MeetingParticipantRole
import avatar.Participant

class CoInstructorScreenFlow(
    private val upstream: kotlinx.coroutines.flow.Flow<Unit>,
    private val participantUseCase: ParticipantRepositoryHolder
) : kotlinx.coroutines.flow.Flow<Participant?> {

    override suspend fun collect(collector: kotlinx.coroutines.flow.FlowCollector<Participant?>) {
        upstream.collect(CoInstructorScreenFlowCollector(collector, participantUseCase))
    }

    class CoInstructorScreenFlowCollector(
        private val downstream: kotlinx.coroutines.flow.FlowCollector<Participant?>,
        private val participantUseCase: ParticipantRepositoryHolder
    ) : kotlinx.coroutines.flow.FlowCollector<Unit> {

        override suspend fun emit(value: Unit) {
            // The lookup is filtered to participants whose role is the CO_INSTRUCTOR co-instructor
            // role.
            downstream.emit(participantUseCase.participantRepository.getCurrentCoInstructor { it.role == MeetingParticipantRole.CoInstructorRole.CO_INSTRUCTOR })
        }

    }

}
