/*
 * Suspending job that sets the microphone state manually through the view model's use case, using
 * the enabled value fixed at construction.
 */
package app.playback.ui

import com.brilaro.student.screens.playback.PlaybackViewModel

class UpdateMicrophoneStateJob(
    private val viewModel: PlaybackViewModel,
    private val enabled: Boolean
) {

    suspend operator fun invoke() {
        viewModel.microphoneStateUseCase.updateMicrophoneStateManual(enabled)
    }

    /** The permission handlers' name for [invoke]. */
    suspend fun run() = invoke()
}
