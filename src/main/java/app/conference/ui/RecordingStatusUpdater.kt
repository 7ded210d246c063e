/*
 * Syncs the fragment's recording indicator with a recorder state. In the Paused state, the
 * indicator is shown and a blink coroutine is launched on the indicator's own scope. In any other
 * state, the indicator is hidden and its job is cancelled and cleared. Both branches then
 * recompute the status divider, which is visible only when the indicator and the timer are both
 * visible, and the top controls, which are visible when either one is.
 */
package app.conference.ui

import android.view.View
import app.recording2.RecorderStateType
import app.ui.widgets.RecordingStatusBlinkCoroutine
import com.brilaro.student.screens.conference.ConferenceFragment
import kotlinx.coroutines.launch

class RecordingStatusUpdater(
    private val reaction: RecorderStateType,
    private val conferenceFragment: ConferenceFragment
) : () -> Unit {
    override fun invoke() {
        if (reaction is RecorderStateType.Paused) {
            conferenceFragment.binding3.recording.visibility = View.VISIBLE
            // The null check stops a repeated Paused update from launching a second blink job on
            // top of the running one.
            if (conferenceFragment.binding3.recording.job == null) {
                conferenceFragment.binding3.recording.job =
                    conferenceFragment.binding3.recording.scope.launch(block = RecordingStatusBlinkCoroutine(conferenceFragment.binding3.recording, null))
            }
            conferenceFragment.binding3.statusDivider.visibility =
                if ((conferenceFragment.binding3.recording.visibility == View.VISIBLE) && (conferenceFragment.binding3.timerView.visibility == View.VISIBLE)) View.VISIBLE else View.GONE
            conferenceFragment.binding3.topControls.visibility =
                if ((conferenceFragment.binding3.recording.visibility == View.VISIBLE) || (conferenceFragment.binding3.timerView.visibility == View.VISIBLE)) View.VISIBLE else View.GONE
        } else {
            conferenceFragment.binding3.recording.visibility = View.GONE
            // This runs after the indicator is set to GONE, so the divider always comes out GONE
            // in this branch.
            conferenceFragment.binding3.statusDivider.visibility =
                if ((conferenceFragment.binding3.recording.visibility == View.VISIBLE) && (conferenceFragment.binding3.timerView.visibility == View.VISIBLE)) View.VISIBLE else View.GONE
            conferenceFragment.binding3.recording.job?.cancel(null)
            // Clearing the field lets the next Paused state pass the null check and launch a fresh
            // job.
            conferenceFragment.binding3.recording.job = null
            conferenceFragment.binding3.topControls.visibility =
                if ((conferenceFragment.binding3.recording.visibility == View.VISIBLE) || (conferenceFragment.binding3.timerView.visibility == View.VISIBLE)) View.VISIBLE else View.GONE
        }
    }
}
