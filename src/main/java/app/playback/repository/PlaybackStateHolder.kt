package app.playback.repository

import kotlinx.coroutines.flow.MutableStateFlow
import playback.YoutubeState

/**
 * stateAlias exposes the same mutable flow, so callers can write to it.
 */
internal class PlaybackStateHolder {
    private val state = MutableStateFlow<YoutubeState?>(null)
    val stateAlias = state
}
