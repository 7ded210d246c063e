/*
 * A Boolean callback that passes each value unchanged to the view model's updateMicrophoneState.
 */
package app.conference.ui

import com.brilaro.student.viewmodel.ClassRoomViewModel

internal class ClassRoomViewModelAction(private val vm: ClassRoomViewModel) :
    kotlin.jvm.functions.Function1<Boolean, Unit> {
    override fun invoke(active: Boolean) {
        vm.updateMicrophoneState(active)
    }
}
