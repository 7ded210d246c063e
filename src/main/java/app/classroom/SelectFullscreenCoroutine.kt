/*
 * Running it assigns the given participant to the class view model's full-screen participant
 * state.
 */
package app.classroom

import app.members.UiParticipant
import com.brilaro.student.viewmodel.ClassRoomViewModel

class SelectFullscreenCoroutine(
    private val viewModel: ClassRoomViewModel,
    private val participant: UiParticipant
) {
    fun run() {
        viewModel.fullScreenParticipantState.value = this.participant
    }
}
