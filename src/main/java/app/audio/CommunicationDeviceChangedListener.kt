/*
 * Keeps the checker's connected-state flow in step with the system's communication device changes.
 */
package app.audio

import android.media.AudioDeviceInfo
import android.media.AudioManager

/**
 * Re-reads whether bluetooth audio is connected whenever the communication device changes.
 */
class CommunicationDeviceChangedListener(
    private val checker: BluetoothCheckerUseCase,
) : AudioManager.OnCommunicationDeviceChangedListener {
    override fun onCommunicationDeviceChanged(device: AudioDeviceInfo?) {
        // The device argument is ignored and the state is re-read from the checker, so a null
        // device still triggers a fresh check.
        checker.connectedStateFlow.value = checker.isBluetoothAudioConnected()
    }
}
