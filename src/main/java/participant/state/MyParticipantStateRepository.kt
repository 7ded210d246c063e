/*
 * Tracks the local participant's camera and microphone on/off states plus busy and ready flags as
 * state flows. init seeds camera and mic from the current system permissions and clears busy and
 * ready. After that, the setters refuse to switch a device on while its permission is missing, but
 * switching off always goes through. Camera, busy and ready are each exposed under two names that
 * return the same flow.
 */
package participant.state

import app.audio.PermissionsRepository
import avatar.DeviceState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

class MyParticipantStateRepository(
    private val systemPermissionsUseCase: PermissionsRepository,
) {

    private val _cameraState = MutableStateFlow(DeviceState.OFF)
    private val _micState = MutableStateFlow(DeviceState.OFF)
    private val _busyFlag = MutableStateFlow(false)
    private val _readyFlag = MutableStateFlow(false)

    val cameraStateView = _cameraState
    val micStateView = _micState
    val busyFlagView = _busyFlag
    val readyFlagView = _readyFlag

    /** The same states under the names the rejoin and the mic use cases read. */
    val cameraState get() = _cameraState
    val busyFlag get() = _busyFlag
    val readyFlag get() = _readyFlag

    suspend fun init() {
        setCameraState(_cameraState = systemPermissionsUseCase.hasCameraPermission())
        resetBusyAndSetMic(_micState = systemPermissionsUseCase.hasMicrophonePermission())
        _readyFlag.update { false }
    }

    fun isMicOn() = _micState.value == DeviceState.ON

    /**
     * Clears busy before applying the mic request, so busy ends false even when a missing
     * permission makes the mic change do nothing.
     */
    fun resetBusyAndSetMic(_micState: Boolean) {
        _busyFlag.update { false }
        setMicState(_micState)
    }

    fun setCameraState(_cameraState: Boolean) {
        if (_cameraState && !systemPermissionsUseCase.hasCameraPermission()) return
        this._cameraState.update { if (_cameraState) DeviceState.ON else DeviceState.OFF }
    }

    fun setMicState(_micState: Boolean) {
        if (_micState && !systemPermissionsUseCase.hasMicrophonePermission()) return
        this._micState.update { if (_micState) DeviceState.ON else DeviceState.OFF }
    }
}
