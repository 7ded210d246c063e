/*
 * Publishes a fixed PlaybackVideoState by assigning it to the playback repository's state value,
 * which replaces the current state.
 */
package app.playback.ui

import com.brilaro.student.screens.playback.PlaybackViewModel
import playback.PlaybackVideoState

class UpdatePlaybackStateJob(
    private val viewModel: PlaybackViewModel,
    private val state: PlaybackVideoState,
) {

    suspend operator fun invoke() {
        viewModel.playbackRepositoryHolder.repository.state.value = state
    }
}
