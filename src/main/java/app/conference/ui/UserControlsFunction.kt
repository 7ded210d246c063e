/*
 * Forwards each emitted MicState to the user-controls view's updateMicrophoneState.
 */
package app.conference.ui

import avatar.MicState
import com.brilaro.student.views.CurrentUserControlsView

class UserControlsFunction(val view: CurrentUserControlsView) : (MicState) -> Unit {
    override fun invoke(s: MicState) = view.updateMicrophoneState(s)
}
