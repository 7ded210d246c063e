/*
 * Tears down the current meeting: runs cleanup, cancels the meeting scope, installs a fresh IO
 * scope, marks the connection Disconnected and clears session data.
 */
package conference.usecases

import app.log.Logger2
import app.playback2.Connection
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.update
import session.repositories.SessionConnectionState

class StopMeetingUseCase(
    private val currentMeetingRepository: SessionConnectionState,
    private val meetingCleanupUseCase: MeetingCleanupUseCase
) {
    suspend fun leave() {
        meetingCleanupUseCase.cleanup()
        Logger2.v("")
        currentMeetingRepository.scope?.cancel()
        // A fresh scope replaces the cancelled one, because a cancelled scope starts no new
        // coroutines.
        currentMeetingRepository.scope = CoroutineScope(Dispatchers.IO)
        // The next ConnectClassUseCase.start requires Disconnected (a rejoin leaves first).
        currentMeetingRepository.setConnectionState(Connection.Disconnected)
        currentMeetingRepository.sessionData.update { null }
    }
}
