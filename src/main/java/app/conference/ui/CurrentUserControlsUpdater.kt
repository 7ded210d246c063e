/*
 * A camera state callback that passes each new state straight to the current user controls view
 * through updateCameraState.
 */
package app.conference.ui

import avatar.CameraState
import com.brilaro.student.views.CurrentUserControlsView

class CurrentUserControlsUpdater(
    private val view: CurrentUserControlsView
) : Function1<CameraState, Unit> {

    override fun invoke(cameraState: CameraState) {
        view.updateCameraState(cameraState)
    }

}
