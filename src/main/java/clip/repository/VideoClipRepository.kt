/*
 * Keeps the clip now playing as a state flow: an inactive notification clears it to null, and an
 * active one is mapped to a VideoClip and published.
 */
package clip.repository

import app.clip.mapping.VideoClipEntityMapper
import app.videoclip.ClipNotification
import app.videoclip.VideoClip
import kotlinx.coroutines.flow.MutableStateFlow

class VideoClipRepository(
    private val mapper: VideoClipEntityMapper,
) {
    private val _clipState = MutableStateFlow<VideoClip?>(null)
    val clipFlow = _clipState

    suspend fun onPlayVideo(state: ClipNotification) {
        if (!state.isActive) {
            _clipState.value = null
            return
        }

        val clip = mapper.map(state)
        _clipState.value = clip
    }
}
