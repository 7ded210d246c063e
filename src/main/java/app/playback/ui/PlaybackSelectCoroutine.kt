/*
 * Suspends while the view model's sync use case selects the recording captured at construction.
 */
package app.playback.ui

import api.rsp.HistoryPlayback
import com.brilaro.student.screens.playback.PlaybackViewModel

internal class PlaybackSelectCoroutine(
    private val viewModel: PlaybackViewModel,
    private val playback: HistoryPlayback,
) {
    suspend operator fun invoke() {
        viewModel.syncUseCase.selectRecording(this.playback)
    }
}
