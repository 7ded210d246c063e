package app.conference.ui

import com.brilaro.student.screens.conference.AudioSettingsViewModel

class AudioSettingsRefreshCoroutine(
    private val viewModel: AudioSettingsViewModel,
    continuation: kotlin.coroutines.Continuation<Unit>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = refreshAudioSettings()

    /**
     * Has the use case read the outputs again, so the device list's observers refresh.
     */
    suspend fun refreshAudioSettings() {
        viewModel.audioSettingsUseCase.refresh()
    }
}
