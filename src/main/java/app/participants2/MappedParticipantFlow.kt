/*
 * Turns each Unit signal from upstream into the instructor, read under the repository lock with
 * ReadLockedParticipantsLambda. Each result is emitted, null included.
 */
package app.participants2

import avatar.Participant
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class MappedParticipantFlow(
    private val upstream: Flow<Unit>,
    private val instructorParticipantUseCase: InstructorParticipantUseCase
): Flow<Participant?> {
    override suspend fun collect(collector: FlowCollector<Participant?>) {
        upstream.collect {
            val participant = instructorParticipantUseCase.participantRepository.readLocked(ReadLockedParticipantsLambda)
            collector.emit(participant)
        }
    }
}
