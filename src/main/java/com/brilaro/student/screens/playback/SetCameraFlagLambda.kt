/*
 * Sends a camera on/off flag to the camera-state update, run on a background dispatcher within the
 * view model's scope.
 */
package com.brilaro.student.screens.playback

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SetCameraFlagLambda(
    private val viewModel: PlaybackViewModel,
) : (Boolean) -> Unit {

    override fun invoke(value: Boolean) {
        viewModel.viewModelScope.launch(Dispatchers.Default) {
            updateCameraStateJob(viewModel = viewModel, value = value)
        }
    }

}
