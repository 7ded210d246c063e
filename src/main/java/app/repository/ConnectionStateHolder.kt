package app.repository

import kotlinx.coroutines.flow.MutableStateFlow
import app.flow.StateFlows
import app.socket.SocketState

/**
 * Holds the shared socket state, starting as Open before any connection is reported.
 */
class ConnectionStateHolder {
    private val state = StateFlows.stateOf<SocketState>(SocketState.Open)
    val stateFlow: MutableStateFlow<SocketState> = state
}
