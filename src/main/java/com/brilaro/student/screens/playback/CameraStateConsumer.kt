/*
 * Forwards every camera state it receives straight to the current-user view, unchanged.
 */
package com.brilaro.student.screens.playback

import avatar.CameraState
import com.brilaro.student.views.CurrentUserView

class CameraStateConsumer(
    private val view: CurrentUserView,
) : (CameraState) -> Unit {

    override fun invoke(state: CameraState) {
        view.updateCameraState(state)
    }

}
