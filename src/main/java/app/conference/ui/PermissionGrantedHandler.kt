/*
 * Reacts to a permission result by switching the classroom camera state on, but only when the
 * permission was granted.
 */
package app.conference.ui

import com.brilaro.student.screens.conference.ConferenceFragment
import app.permissions.PermissionHelper

class PermissionGrantedHandler(
    private val conferenceFragment: ConferenceFragment
) : (PermissionHelper.PermissionState) -> Unit {
    override fun invoke(permission: PermissionHelper.PermissionState) {
        // Any other state leaves the camera state untouched; it is never switched off here.
        if (permission == PermissionHelper.PermissionState.Granted) {
            conferenceFragment.classRoomViewModel.updateCameraState(true)
        }
    }
}
