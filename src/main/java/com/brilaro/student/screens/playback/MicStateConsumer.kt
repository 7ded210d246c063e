/*
 * Forwards every microphone state it receives straight to the current-user view, unchanged.
 */
package com.brilaro.student.screens.playback

import avatar.MicState
import com.brilaro.student.views.CurrentUserView

class MicStateConsumer(
    private val view: CurrentUserView,
) : (MicState) -> Unit {

    override fun invoke(state: MicState) {
        view.updateMicState(state)
    }

}
