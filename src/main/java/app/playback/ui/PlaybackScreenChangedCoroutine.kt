/*
 * Stores the given state's class in meetingInfoState, then resets the current screen; the cast
 * throws ClassCastException if screenState is not a ScreenStateResetter.
 */
package app.playback.ui

import app.screen.UiState
import com.brilaro.student.screens.playback.PlaybackViewModel
import screens.ScreenStateResetter
import kotlinx.coroutines.flow.update

internal class PlaybackScreenChangedCoroutine(
    private val viewModel: PlaybackViewModel,
    private val state: UiState,
) {
    suspend operator fun invoke() {
        viewModel.meetingInfoState.update { state::class }
        (viewModel.presenterUseCase.screenState as ScreenStateResetter).resetCurrentScreen()
    }
}
