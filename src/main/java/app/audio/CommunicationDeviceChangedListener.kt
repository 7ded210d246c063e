package app.audio

import android.media.AudioDeviceInfo
import android.media.AudioManager
import android.os.Build
import androidx.annotation.RequiresApi

/**
 * Re-reads the Bluetooth audio state whenever the communication device changes, like the
 * broadcasts do.
 */
@RequiresApi(Build.VERSION_CODES.S)
class CommunicationDeviceChangedListener(
    private val checker: BluetoothCheckerUseCase
) : AudioManager.OnCommunicationDeviceChangedListener {
    override fun onCommunicationDeviceChanged(device: AudioDeviceInfo?) {
        checker.connectedStateFlow.value = checker.isBluetoothAudioConnected()
    }
}
