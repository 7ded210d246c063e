/*
 * Holds the waiting-room state as a flow and applies partial updates one at a time under a mutex.
 */
package session.repositories

import app.meeting.event.WaitingRoomState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class WaitingRoomRepository {
    private val state = MutableStateFlow(WaitingRoomState(false, listOf()))
    val stateView = state
    private val mutex = Mutex()
    suspend fun update(enabled: Boolean? = null, names: List<String>? = null) = mutex.withLock {
        // A null argument keeps the old field, so update(enabled = true) changes only the flag and
        // keeps the names.
        state.update { old ->
            val newEnabled = enabled ?: old.enabled
            val newNames = names ?: old.allowedSkip
            WaitingRoomState(newEnabled, newNames)
        }
    }
}
