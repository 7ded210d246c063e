/*
 * Adapts AllParticipantsUseCase into an invokable use case; every invoke calls
 * allParticipants.createFlow() anew.
 */
package app.playback

import app.participants2.AllParticipantsUseCase
import kotlinx.coroutines.flow.Flow
import playback.ParticipantsInfo

/** Everyone in the playback room, as the room's participant list changes. */
class ParticipantsUseCase(private val allParticipants: AllParticipantsUseCase) {
    operator fun invoke(): Flow<ParticipantsInfo> = allParticipants.createFlow()
}
