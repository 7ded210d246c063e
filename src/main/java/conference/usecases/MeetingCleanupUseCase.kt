/*
 * A single suspend cleanup disconnects the class connection when one was given, then empties the
 * room, seating and audio-mode stores in that order.
 */
package conference.usecases

import app.predicates.UsersInRoomRepository
import app.repository.ClassConnectionRepository
import session.repositories.AudioModeEnabledRepository
import tables.repository.SeatingArrangementRepository

/**
 * Clears the state a meeting left behind (who is in the room, the seating, the audio mode), so
 * the next meeting starts empty.
 */
class MeetingCleanupUseCase(
    private val usersInRoomRepository: UsersInRoomRepository,
    private val seatingArrangementRepository: SeatingArrangementRepository,
    private val audioModeEnabledRepository: AudioModeEnabledRepository,
    private val classConnectionRepository: ClassConnectionRepository? = null,
) {
    /**
     * With a null connection repository (the default), the disconnect is skipped but the clears
     * still run. A step that throws stops the steps after it.
     */
    suspend fun cleanup() {
        // The class and media sockets close, so the server sees the student leave.
        classConnectionRepository?.disconnect()
        usersInRoomRepository.clear()
        seatingArrangementRepository.clear()
        audioModeEnabledRepository.clear()
    }
}
