/*
 * Suspending block that, when invoked in a coroutine scope, asks the view model's audio settings
 * use case to select the requested device's domain device.
 */
package app.conference.ui

import com.brilaro.student.screens.conference.AudioSettingsViewModel
import kotlinx.coroutines.CoroutineScope

internal class AudioSettingsSelectContinuation(
  private val viewModel: AudioSettingsViewModel,
  private val request: UiAudioDevice,
  continuation: kotlin.coroutines.Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    viewModel.audioSettingsUseCase.selectDevice(request.domainDevice)
  }
}
