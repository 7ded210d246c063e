/*
 * Implements AudioSessionInit by routing through AudioSettingsUseCase and the AudioManager, and
 * finishes by abandoning audio focus through the focus repository.
 */
package app.audio

import android.media.AudioManager
import app.media.AudioFocusRepository
import audio.AudioOutput
import com.shazzle.codegen.daggermodules.AssistedRepository
import kotlinx.coroutines.flow.first

@AssistedRepository(
    clz = AudioSessionInit::class
)
class AudioSessionInitUseCase(
    private val audioSettingsUseCase: AudioSettingsUseCase,
    private val audioFocusRepository: AudioFocusRepository,
    private val audioManager: AudioManager
) : AudioSessionInit {
    /**
     * Selects the bluetooth output if it is offered, otherwise the speaker, then unmutes the microphone.
     */
    override suspend fun init() {
        // first() suspends until a list arrives; if nothing is selected yet, the emitter selects
        // the speaker first, and the list comes on the next round.
        val devices = audioSettingsUseCase.availableDevices.first()
        devices.firstOrNull { it is AudioOutput.Bluetooth }?.let(audioSettingsUseCase::selectDevice)
            ?: devices.firstOrNull { it is AudioOutput.Speaker }
                ?.let(audioSettingsUseCase::selectDevice)
        audioManager.isMicrophoneMute = false
        audioFocusRepository.abandonFocus()
    }
}
