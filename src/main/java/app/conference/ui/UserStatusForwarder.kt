/*
 * Forwards each MicState it receives to the mic-state view inside the given CurrentUserView.
 */
package app.conference.ui

import avatar.MicState
import com.brilaro.student.views.CurrentUserView

class UserStatusForwarder(private val currentUserView: CurrentUserView) : Function1<MicState, Unit> {

    override fun invoke(state: MicState) {
        currentUserView.binding.micStateView.updateMicState(state)
    }

}
