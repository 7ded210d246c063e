/*
 * Turns each upstream signal into a fresh participant list. Every Unit that arrives makes the
 * collector query the participant repository through access, and the result is then emitted
 * downstream. The query keeps only participants matching the classwide screen role, and the
 * trigger value itself is never inspected.
 */
package app.members.participants

import avatar.MeetingParticipantRole
import avatar.Participant
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import participant.state.ParticipantList

class ParticipantListFlow(private val upstream: Flow<Unit>,private val dependencies: ParticipantRepositoryDependencies) :
    Flow<List<Participant>> {

    override suspend fun collect(collector: FlowCollector<List<Participant>>) {
        upstream.collect(ParticipantListCollector(collector, dependencies))
    }

    class ParticipantListCollector<T>(
        private val downstream: FlowCollector<List<Participant>>,
        private val dependencies: ParticipantRepositoryDependencies
    ) : FlowCollector<T> {

        private val fn = ReadLockedParticipantQuery

        /**
         * The repository is queried again on every emission, so repeated triggers emit repeated
         * lists even when nothing has changed.
         */
        override suspend fun emit(value: T) {
            val access = dependencies.participantRepository.access(fn)
            downstream.emit(access)
        }
    }

    object ReadLockedParticipantQuery :
        Function1<ParticipantList, List<Participant>> {
        override fun invoke(p1: ParticipantList): List<Participant> {
            return p1.filter(MeetingParticipantRole.ClasswideScreenRole.CLASSWIDE_SCREEN)
        }
    }
}
