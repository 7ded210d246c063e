/*
 * Holds a private nullable YouTube state flow that starts as null.
 */
package app.playback.repository

import kotlinx.coroutines.flow.MutableStateFlow
import playback.YoutubeState

internal class PlaybackStateInitializer {
    private val state = MutableStateFlow<YoutubeState?>(
        value = null
    )
}
