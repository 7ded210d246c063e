/*
 * Holds the socket state, starting as Open; updateState applies an atomic read-modify-write
 * through MutableStateFlow.update, which may rerun the function under contention.
 */
package app.repository

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import app.socket.SocketState

class ConnectionStateHolder {
    private val state = MutableStateFlow<SocketState>(SocketState.Open)
    val stateFlow: MutableStateFlow<SocketState> = state

    fun updateState(function: (SocketState) -> SocketState) = state.update(function)
}
