/*
 * Holds the playback mode, starting at PRIVATE; visibility returns the mutable flow itself.
 */
package app.playback.repository

import kotlinx.coroutines.flow.MutableStateFlow
import playback.PlaybackMode

class VisibilityStateHolder {
    private val state = MutableStateFlow(PlaybackMode.PRIVATE)
    val visibility get() = state
}
