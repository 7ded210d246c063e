package app.playback.repository

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class PlaybackHostState {
    /**
     * Starts as null until a host is known; only this class can write it, callers read
     * hostStateView.
     */
    private val hostState : MutableStateFlow<String?> = MutableStateFlow(null)
    val hostStateView : StateFlow<String?> = hostState
}
