/*
 * Launches a coroutine in the given scope that watches the available audio devices and selects a
 * default output, Bluetooth first, else the speaker.
 */
package app.daemons

import app.audio.AudioSettingsUseCase
import app.daemon.DaemonTask
import audio.AudioOutput
import com.shazzle.codegen.daggermodules.AssistedDaemon
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@AssistedDaemon(clz = DaemonTask::class)
class AudioDaemon(
    private val audioSettingsUseCase: AudioSettingsUseCase,
) : DaemonTask {
    override fun isEnabled(): Boolean = true
    override suspend fun execute(scope: CoroutineScope) {
        // Declared before launch so the collecting lambda can cancel its own coroutine.
        var job: Job? = null
        // Selects a default output once, then stops listening for device changes.
        job = scope.launch {
            audioSettingsUseCase.getAvailableDevices().collect { devices ->
                val default = devices.firstOrNull { it is AudioOutput.Bluetooth }
                    ?: devices.firstOrNull { it is AudioOutput.Speaker }
                    ?: return@collect
                audioSettingsUseCase.selectDevice(default)
                job?.cancel()
            }
        }
    }
}
