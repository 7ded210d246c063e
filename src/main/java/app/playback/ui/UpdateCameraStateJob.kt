package app.playback.ui

import com.brilaro.student.screens.playback.PlaybackViewModel

/**
 * Forwards the camera flag to the session use case, suspending until it finishes.
 */
internal suspend fun updateCameraStateJob(model: PlaybackViewModel, enabled: Boolean) {
	model.sessionUseCase.updateCameraState(enabled)
}

/** The camera switch as a job (the permission handler runs it once the camera is allowed). */
internal class UpdateCameraStateJob(private val model: PlaybackViewModel, private val enabled: Boolean) {
    suspend fun run() = updateCameraStateJob(model, enabled)
}
