/*
 * Holds a shared flow of session states for navigation, and eventStream is the same flow object as
 * events. With default settings the flow has no replay, so states emitted while nothing collects
 * are lost.
 */
package navigation

import app.session.state.SessionState
import kotlinx.coroutines.flow.MutableSharedFlow

class NavigationRepository {
    val events = MutableSharedFlow<SessionState>()
    val eventStream = events

    suspend fun emitFirst() {
        events.emit(SessionState.Joining)
    }

    suspend fun emitSecond() {
        events.emit(SessionState.Kicked)
    }
}
