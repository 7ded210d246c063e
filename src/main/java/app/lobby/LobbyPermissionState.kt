/*
 * Holds camera and microphone state flows seeded from the current permissions, so collectors get
 * an initial value at once.
 */
package app.lobby

import app.audio.PermissionsRepository
import app.media.consume.ProducingRepositoryImpl
import kotlinx.coroutines.flow.MutableStateFlow

class LobbyPermissionState(
    private val producingRepository: ProducingRepositoryImpl,
    val permission: PermissionsRepository,
) {
    private val cameraState =
        MutableStateFlow(permission.hasCameraPermission())
    /**
     * Same object as cameraState, so writes through it do not go through the permission check in
     * setCameraEnabled.
     */
    val cameraStateFlow: MutableStateFlow<Boolean> = cameraState
    val micState = MutableStateFlow(permission.hasMicrophonePermission())
    val micStateFlow: MutableStateFlow<Boolean> = micState

    fun setCameraEnabled(enabled: Boolean) {
        // The result is true only when permission is granted now; for example, enabled=true
        // without camera permission stores false.
        cameraState.value = enabled && permission.hasCameraPermission()
    }
}
