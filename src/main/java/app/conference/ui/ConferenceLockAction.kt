/*
 * As a callable action, enables the fragment's lockable control only when the stored locked flag
 * is false.
 */
package app.conference.ui

import com.brilaro.student.screens.conference.ConferenceFragment

class ConferenceLockAction(
    private val conferenceFragment: ConferenceFragment,
    private val locked: Boolean
) : () -> Unit {
    override fun invoke() {
        conferenceFragment.binding3.lockableControl.isEnabled = !locked
    }
}
