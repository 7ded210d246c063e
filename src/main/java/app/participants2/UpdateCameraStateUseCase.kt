package app.participants2

import app.auth.MinVersionChecker
import engagement.EngagementSender
import engagement2.Engagement
import participant.state.MyParticipantStateRepository

/**
 * Update the state of the users camera: on or off. The change is also sent as an
 * engagement unless the backend version check passes.
 */
class UpdateCameraStateUseCase(
    private val participantStateRepository: MyParticipantStateRepository,
    private val cameraRepository: EngagementSender,
    private val backendVersionUseCase: MinVersionChecker
) {
    /**
     * The local camera state is always stored first, even when no engagement is sent afterward.
     */
    /** [updateCameraState] under the name the class room view model calls. */
    suspend fun updateCamera(cameraOn: Boolean) = updateCameraState(cameraOn)

    suspend fun updateCameraState(cameraOn: Boolean) {

        // Update and store the camera state.
        participantStateRepository.setCameraState(cameraOn)

        // No engagement is sent when the backend version check passes.
        if (backendVersionUseCase.isVersionSupported()) return

        // true maps to "on" and false to "off", so a camera-on call dispatches type camera, action
        // on.
        val cameraAction = if (cameraOn) "on" else "off"
        val action = Engagement.Rest.BasicRest(type = "camera", subType = cameraAction)
        cameraRepository.dispatch(action)
    }
}
