/*
 * Builds an observer that, once the fragment is started, shows or hides the conference timer and
 * then recomputes the status divider and the top-controls row from the timer and recording
 * indicators. The divider and row are computed after the timer's visibility is set, so they read
 * its new value.
 */
package app.conference.ui

import android.view.View.GONE
import android.view.View.VISIBLE
import androidx.core.view.isVisible
import com.brilaro.student.screens.conference.ConferenceFragment
import com.brilaro.student.viewmodel.ConferenceState
import app.ui.util.runWhenStarted

typealias ConferenceStateObserver = (state: ConferenceState) -> Unit

fun ConferenceStateObserver(fragment: ConferenceFragment): ConferenceStateObserver = { state ->
    fragment.runWhenStarted {
        when (state) {
            is ConferenceState.Hidden -> {
                // Stopping and clearing the blink animation leaves nothing animating on the hidden
                // timer.
                fragment.binding.timerView.visibility = GONE
                fragment.binding.timerView.blinkAnimation?.stop()
                fragment.binding.timerView.blinkAnimation = null
                // The timer was just hidden, so the divider always ends up GONE here.
                fragment.binding.statusDivider.visibility =
                    if (fragment.binding.recording.isVisible && fragment.binding.timerView.isVisible) VISIBLE else GONE
                // The row stays visible only while the recording indicator shows.
                fragment.binding.topControls.visibility =
                    if (fragment.binding.recording.isVisible || fragment.binding.timerView.isVisible) VISIBLE else GONE
            }

            is ConferenceState.Timer -> {
                fragment.binding.timerView.visibility = VISIBLE
                // The timer is now visible, so the divider follows the recording indicator alone.
                fragment.binding.statusDivider.visibility =
                    if (fragment.binding.recording.isVisible && fragment.binding.timerView.isVisible) VISIBLE else GONE
                fragment.binding.timerView.update(state)
                // Always VISIBLE here, because the timer was just made visible.
                fragment.binding.topControls.visibility =
                    if (fragment.binding.recording.isVisible || fragment.binding.timerView.isVisible) VISIBLE else GONE
            }
        }
    }
}
