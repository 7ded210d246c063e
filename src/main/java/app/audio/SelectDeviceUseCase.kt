/*
 * Holds the routing AudioManager and an A2DP output check.
 */
package app.audio

import android.media.AudioDeviceInfo
import android.media.AudioManager

class SelectDeviceUseCase(
    @PublishedApi internal val audioManager: AudioManager
) {
    internal companion object {
        /**
         * Recomputed on every read from the current output devices.
         */
        val AudioManager.hasBluetoothA2dpOutput: Boolean get() = getDevices(AudioManager.GET_DEVICES_OUTPUTS).any { it.type == AudioDeviceInfo.TYPE_BLUETOOTH_A2DP }
    }
}
