/*
 * Callable as a two-argument function, it passes the camera state and then the microphone state to
 * the lobby fragment's view model update methods.
 */
package app.lobby

import com.brilaro.student.screens.lobby.LobbyFragment
import app.permissions.PermissionHelper.PermissionState

class DeviceStateUpdater(private val fragment: LobbyFragment) : (PermissionState, PermissionState) -> Unit {
    override fun invoke(camera: PermissionState, mic: PermissionState) {
        with(fragment.lobbyViewModel) {
            updateCameraPermissionState(camera)
            updateMicPermissionState(mic)
        }
    }
}
