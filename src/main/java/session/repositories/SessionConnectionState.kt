package session.repositories

import kotlinx.coroutines.flow.StateFlow
import app.meeting.event.CurrentMeetingData
import app.playback2.Connection
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import pages.SetCurrentPageLambda

class SessionConnectionState : SetCurrentPageLambda {
    val connectionState = MutableStateFlow(Connection.Disconnected)
    val sessionData = MutableStateFlow<CurrentMeetingData?>(null)

    var scope: CoroutineScope? = null

    /**
     * Cancels the previous scope before creating a new one, so at most one scope is alive per
     * session.
     */
    fun updateData(data: CurrentMeetingData) {
        scope?.cancel()
        scope = CoroutineScope(Dispatchers.IO)
        // Replaces the whole session data, not a merge.
        sessionData.update { data }
    }

    /**
     * Reads the current value only; it does not wait for a change.
     */
    fun isConnected() = connectionState.value.isConnected()

    /** The current conference's scope (null before the first meeting), in which its loops run. */
    val activeConference: CoroutineScope? get() = scope

    /** The connection state as the subscription daemon follows it. */
    val connection: StateFlow<Connection> get() = connectionState

    fun setConnectionState(connection: Connection) {
        connectionState.update { connection }
    }

    /** The connection state as its readers name it. */
    val state: StateFlow<Connection> get() = connectionState

    /** The live-class screen shows its progress while the class is connecting. */
    override val isVisible: Flow<Boolean> get() = connectionState.map { it == Connection.Connecting }
}
