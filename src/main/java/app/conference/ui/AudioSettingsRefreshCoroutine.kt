package app.conference.ui

import com.brilaro.student.screens.conference.AudioSettingsViewModel

class AudioSettingsRefreshCoroutine(
    private val viewModel: AudioSettingsViewModel
) {
    /**
     * Reads the device state and writes it into the observable value so observers refresh.
     */
    suspend fun refreshAudioSettings() {
        val audioDeviceState = viewModel.audioSettingsUseCase.audioDeviceState
        val enabled = audioDeviceState.readEnabled()
        audioDeviceState.enabled.value = enabled
    }
}
