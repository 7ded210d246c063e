/*
 * Asks the fragment's permissionHelper2 for a permission using its context, and routes the outcome
 * to PermissionGrantedHandler2.
 */
package app.conference.ui

import com.brilaro.student.screens.conference.ConferenceFragment

class ObserveConferenceState(
    private val conferenceFragment: ConferenceFragment
) : () -> Unit {
    override fun invoke() {
        conferenceFragment.permissionHelper2.requestPermission(conferenceFragment.requireContext(),
            PermissionGrantedHandler2(conferenceFragment))
    }
}
