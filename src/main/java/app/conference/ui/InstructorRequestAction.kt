/*
 * Captures a ClassroomState at construction and, each time it is invoked, hands it to the
 * fragment's instructor request repository.
 */
package app.conference.ui

import app.classroom.control.ClassroomState
import com.brilaro.student.screens.conference.ConferenceFragment

internal class InstructorRequestAction(
    private val fragment: ConferenceFragment,
    private val request: ClassroomState
) : Function0<Unit> {
    override fun invoke() {
        fragment.instructorRequestViewModel.repository.handle(request)
    }
}
