/*
 * Tracks whether bluetooth audio is connected, as a StateFlow. The constructor seeds the value,
 * registers a broadcast receiver on the application for bluetooth link and adapter events and,
 * from API 31, adds a CommunicationDeviceChangedListener. Each broadcast re-reads the adapter's
 * profile states and stores the result, which AudioSettingsUseCase combines into its device list.
 */
package app.audio

import android.Manifest
import android.app.Application
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothProfile
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.media.AudioManager
import android.os.Build
import androidx.core.content.ContextCompat
import app.log.Logger2
import java.util.concurrent.Executor
import kotlinx.coroutines.flow.MutableStateFlow
import app.util3.registerReceiverCompat

class BluetoothCheckerUseCase(
    private val bluetoothAdapter: BluetoothAdapter?,
    private val application: Application,
    audioManager: AudioManager
) {
    /**
     * Initialised before the init block runs, so collectors see a value at once; false when the
     * adapter is null or off.
     */
    private val connectedState = MutableStateFlow(isBluetoothAudioConnected())
    internal val connectedStateFlow = connectedState

    init {
        val bluetoothConnectionUpdatesReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                Logger2.d { "received '${intent?.action}' event" }
                // Every matching broadcast triggers a full re-query; the intent's extras are
                // ignored, and the StateFlow drops an unchanged result.
                connectedState.value = isBluetoothAudioConnected()
            }
        }

        connectedStateFlow.value = isBluetoothAudioConnected()

        // Covers link connect and disconnect, discovery, adapter on/off and adapter
        // connection-state changes; any of them causes a re-read.
        val filter = IntentFilter().apply {
            addAction(BluetoothDevice.ACTION_ACL_CONNECTED)
            addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED)
            addAction(BluetoothDevice.ACTION_FOUND)
            addAction(BluetoothDevice.ACTION_ACL_DISCONNECT_REQUESTED)
            addAction(BluetoothAdapter.ACTION_CONNECTION_STATE_CHANGED)
            addAction(BluetoothAdapter.ACTION_REQUEST_ENABLE)
            addAction(BluetoothAdapter.ACTION_STATE_CHANGED)
        }

        application.registerReceiverCompat(bluetoothConnectionUpdatesReceiver, filter)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // The executor runs each callback directly on the thread that delivers it.
            audioManager.addOnCommunicationDeviceChangedListener(Executor { it.run() }, CommunicationDeviceChangedListener(this))
        }
    }

    /**
     * @return true if a headset or A2DP profile is connected. Returns false if bluetooth is disabled
     * or the connect permission is not granted.
     */
    fun isBluetoothAudioConnected(): Boolean {
        val bluetoothAdapter = bluetoothAdapter
        return if (bluetoothAdapter == null || !bluetoothAdapter.isEnabled) {
            Logger2.d { "bluetooth is disabled" }
            false
        } else {
            // From API 31, without BLUETOOTH_CONNECT, profile queries are not attempted and audio
            // counts as disconnected.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S &&
                ContextCompat.checkSelfPermission(
                    application,
                    Manifest.permission.BLUETOOTH_CONNECT
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                false
            } else {
                // Example: headset STATE_DISCONNECTED with A2DP STATE_CONNECTED gives true, so a
                // media-only device still counts.
                val headsetProfile =
                    bluetoothAdapter.getProfileConnectionState(BluetoothProfile.HEADSET)

                val a2dpProfile = bluetoothAdapter.getProfileConnectionState(BluetoothProfile.A2DP)
                Logger2.d { "headset=$headsetProfile, a2dp=$a2dpProfile" }
                // Either profile being connected counts as connected audio.
                headsetProfile == BluetoothProfile.STATE_CONNECTED || a2dpProfile == BluetoothProfile.STATE_CONNECTED
            }
        }
    }
}
