package app.participants2

import avatar.Participant
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits the instructor-screen participant (null while there is none) on each upstream signal, read
 * under the repository lock.
 */
internal class InstructorScreenParticipantFlow(
    private val upstream: Flow<Unit>,
    private val instructorScreenParticipantUseCase: InstructorScreenParticipantUseCase
): Flow<Participant?> {
    override suspend fun collect(collector: FlowCollector<Participant?>) {
        upstream.collect {
            val participant = instructorScreenParticipantUseCase.participantRepository.readLocked(ReadLockedCurrentParticipantLambda)
            collector.emit(participant)
        }
    }
}
