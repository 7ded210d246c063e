/*
 * Offers the audio outputs a user can pick and switches between them. The list is a cold flow:
 * each collector combines the bluetooth connection state with a local token flow and passes each
 * pair to AvailableDeviceEmitter. Selecting a device sets the AudioManager mode, the SCO link and
 * speakerphone, then replaces the token so collectors rebuild the list from the new routing.
 */
package app.audio

import android.media.AudioManager
import app.audio.SelectDeviceUseCase.Companion.hasBluetoothA2dpOutput
import app.log.Logger2
import audio.AudioOutput
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class AudioSettingsUseCase(
    @PublishedApi internal val selectDeviceUseCase: SelectDeviceUseCase,
    private val bluetoothCheckerUseCase: BluetoothCheckerUseCase
) {
    /**
     * Cold, so each collector runs its own combine and reads state afresh.
     */
    internal val availableDevices = flow<List<AudioOutput>>(::availableDeviceFlowEmitter)

    /** The available outputs, as AudioDaemon reads them. */
    fun getAvailableDevices(): Flow<List<AudioOutput>> = availableDevices
    /**
     * A new Any() never equals the previous one, so each assignment makes the StateFlow emit; the
     * value itself carries nothing.
     */
    private val audioDeviceState = MutableStateFlow<Any>(Any())
    /**
     * Routes audio to the given device and notifies the available devices flow.
     */
    fun selectDevice(audioDevice: AudioOutput) {
        Logger2.d { "$audioDevice" }
        with(selectDeviceUseCase) {
            with(audioManager) {
                when (audioDevice) {
                    is AudioOutput.Bluetooth -> {
                        mode = AudioManager.MODE_NORMAL
                        // SCO is touched only when the AudioManager lists no A2DP output; with
                        // A2DP present, only mode and speakerphone change.
                        if (!hasBluetoothA2dpOutput) {
                            startBluetoothSco()
                        }
                        isSpeakerphoneOn = false
                    }

                    is AudioOutput.Earpiece -> {
                        mode = AudioManager.MODE_IN_COMMUNICATION
                        if (!hasBluetoothA2dpOutput) {
                            stopBluetoothSco()
                        }
                        isSpeakerphoneOn = false
                    }

                    is AudioOutput.Speaker -> {
                        mode = AudioManager.MODE_IN_COMMUNICATION
                        if (!hasBluetoothA2dpOutput) {
                            stopBluetoothSco()
                        }
                        isSpeakerphoneOn = true
                    }
                }
            }
        }
        // Notify observers of the routing change manually.
        audioDeviceState.value = Any()
    }

    /** Reads the outputs again (the settings screen on start: devices may have come or gone). */
    fun refresh() {
        audioDeviceState.value = Any()
    }

    private suspend fun availableDeviceFlowEmitter(collector: FlowCollector<List<AudioOutput>>) {
        val bluetoothState = bluetoothCheckerUseCase.connectedStateFlow
        // Both inputs are StateFlows, so combine emits its first pair at once and then again on
        // any change to either side.
        combine(bluetoothState, audioDeviceState, ::DeviceState).collect(AvailableDeviceEmitter(this, collector))
    }
}
