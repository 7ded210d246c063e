/*
 * Turns each DeviceState into the output list, inferring the selected output from the
 * AudioManager's mode and speakerphone flag. When no listed output matches, it routes to the
 * speaker instead of emitting; that selection replaces the token and so produces the next,
 * matching list.
 */
package app.audio

import android.media.AudioManager
import app.log.Logger2
import audio.AudioOutput
import kotlinx.coroutines.flow.FlowCollector

/**
 * Builds the list of selectable audio outputs for each [DeviceState] and emits it.
 * When no output is selected, the speaker is selected instead.
 */
internal class AvailableDeviceEmitter(
    private val audioSettingsUseCase: AudioSettingsUseCase,
    private val collector: FlowCollector<List<AudioOutput>>
) : FlowCollector<DeviceState> {
    override suspend fun emit(value: DeviceState) {
        val bluetoothEnabled = value.bluetoothEnabled
        val result = mutableListOf<AudioOutput>()
        val currentDevice = audioSettingsUseCase.selectDeviceUseCase.audioManager.run {
            when {
                // Example: MODE_NORMAL with speakerphone off reads as bluetooth; any other mode,
                // such as MODE_IN_CALL, gives null.
                mode == AudioManager.MODE_NORMAL && !isSpeakerphoneOn -> AudioOutput.Bluetooth(isSelected = false)
                mode == AudioManager.MODE_IN_COMMUNICATION && isSpeakerphoneOn -> AudioOutput.Speaker(isSelected = false)
                mode == AudioManager.MODE_IN_COMMUNICATION && !isSpeakerphoneOn -> AudioOutput.Earpiece(isSelected = false)
                else -> null
            }
        }
        if (bluetoothEnabled) {
            // If routing reads as bluetooth while bluetooth is not connected, no entry is selected
            // and the speaker is chosen below.
            result += AudioOutput.Bluetooth(isSelected = currentDevice is AudioOutput.Bluetooth)
        }
        // Earpiece and speaker are always offered
        result += AudioOutput.Earpiece(isSelected = currentDevice is AudioOutput.Earpiece)
        result += AudioOutput.Speaker(isSelected = currentDevice is AudioOutput.Speaker)

        when {
            result.isEmpty() || result.none(AudioOutput::isSelected) ->
                audioSettingsUseCase.selectDevice(AudioOutput.Speaker(isSelected = false))

            else -> {
                collector.emit(result)
                Logger2.d { "result = ${result.joinToString()}, selected device = $currentDevice" }
            }
        }
    }
}
