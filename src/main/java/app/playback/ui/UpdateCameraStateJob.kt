package app.playback.ui

import com.brilaro.student.screens.playback.PlaybackViewModel

/**
 * Forwards the camera flag to the session use case, suspending until it finishes.
 */
internal suspend fun updateCameraStateJob(model: PlaybackViewModel, enabled: Boolean) {
	model.sessionUseCase.updateCameraState(enabled)
}
