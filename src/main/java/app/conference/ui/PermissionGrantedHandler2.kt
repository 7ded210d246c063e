/*
 * Reacts to a permission result by turning the fragment view model's microphone state on when the
 * state is Granted; other states are ignored.
 */
package app.conference.ui

import com.brilaro.student.screens.conference.ConferenceFragment
import app.permissions.PermissionHelper

class PermissionGrantedHandler2(
    private val conferenceFragment: ConferenceFragment
) : (PermissionHelper.PermissionState) -> Unit {
    override fun invoke(permission: PermissionHelper.PermissionState) {
        if (permission == PermissionHelper.PermissionState.Granted) {
            conferenceFragment.classRoomViewModel.updateMicrophoneState(true)
        }
    }
}
