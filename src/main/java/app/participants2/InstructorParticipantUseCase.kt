/*
 * Streams the class instructor. Each upstream signal from the repository triggers a locked read
 * through MappedParticipantFlow, repeats are dropped, and each change is logged.
 */
package app.participants2

import avatar.Participant
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.onEach
import participant.state.ParticipantRepository

class InstructorParticipantUseCase(
    internal val participantRepository: ParticipantRepository
) {

    fun listen(): Flow<Participant?> {
            val upstream = participantRepository.flow()
            return MappedParticipantFlow(
                upstream,
                this,
            )
                .distinctUntilChanged()
                .onEach {
                    ParticipantChangeLogger().log(it)
                }
    }
}
