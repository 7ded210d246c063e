/*
 * When invoked, passes the captured classroom state to the repository of the fragment's instructor
 * request view model, which is read at call time rather than at construction.
 */
package app.playback.ui

import app.classroom.control.ClassroomState
import com.brilaro.student.screens.playback.PlaybackFragment
import com.brilaro.student.viewmodel.InstructorRequestViewModel

class InstructorRequestHandler(private val fragment: PlaybackFragment, private val request: ClassroomState): () -> Unit {
    override fun invoke() {
        val vm: InstructorRequestViewModel = fragment.instructorRequestViewModel
        vm.repository.handle(request)
    }
}
