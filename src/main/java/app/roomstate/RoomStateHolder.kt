/*
 * Keeps the current RoomState in one MutableStateFlow starting at None; state exposes that same
 * flow.
 */
package app.roomstate

import kotlinx.coroutines.flow.MutableStateFlow

class RoomStateHolder() {

    val _state: MutableStateFlow<RoomState> = MutableStateFlow(RoomState.None)

    val state = _state

    fun updateState(newState: RoomState) {
        _state.value = newState
    }
}
