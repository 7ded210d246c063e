package app.playback.repository

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import playback.Playback

class PlaybackHostState {
    /**
     * The recording the playback room shows: null until the host opens one; the playback daemons
     * and the open-recording use case write it, the screens read hostStateView.
     */
    val hostState : MutableStateFlow<Playback?> = MutableStateFlow(null)
    val hostStateView : StateFlow<Playback?> = hostState

    /** The current recording, as the playback view model reads it. */
    val currentPlayback: StateFlow<Playback?> get() = hostStateView
}
