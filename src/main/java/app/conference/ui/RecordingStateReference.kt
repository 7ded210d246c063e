/*
 * Forwards each recorder state to a new RecordingStatusUpdater, scheduled through
 * ViewUtils.runWhenStarted on the fragment.
 */
package app.conference.ui

import app.recording2.RecorderStateType
import app.ui.util.ViewUtils
import com.brilaro.student.screens.conference.ConferenceFragment

class RecordingStateReference(
    private val fragment: ConferenceFragment
) : (RecorderStateType) -> Unit {
    override fun invoke(it: RecorderStateType) {
        ViewUtils.runWhenStarted(fragment, RecordingStatusUpdater(it, fragment))
    }
}
