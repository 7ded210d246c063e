/*
 * Holds a nullable video state flow starting null; stateAlias is the same flow.
 */
package app.playback.repository

import kotlinx.coroutines.flow.MutableStateFlow
import playback.PlaybackVideoState

class PlaybackStateHolder {
    val state = MutableStateFlow<PlaybackVideoState?>(null)
    val stateAlias = state
}
