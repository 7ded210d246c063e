/*
 * Turns the classroom's list of instructor requests into InstructorRequestItem rows and hands the
 * whole list to the items adapter. Each ClassroomState picks a prompt string, a button label
 * paired with the action that button runs, and every row also gets an InstructorRequestAction
 * built for its state.
 */
package app.conference.ui

import com.brilaro.student.screens.conference.ConferenceFragment
import com.brilaro.students.R
import app.classroom.control.ClassroomState
import delegates.ItemsAdapter

class ConferenceMuteRequestMapper(
    private val itemsSink: ItemsAdapter<InstructorRequestItem>,
    private val fragment: ConferenceFragment
) : Function1<List<ClassroomState>?, Unit> {
    override operator fun invoke(muteRequest: List<ClassroomState>?) {
        // A null list throws before setItems is called; an empty list passes an empty list of
        // rows.
        itemsSink.setItems(
            muteRequest!!.map { state ->
                val requestState = InstructorRequestAction(fragment, state)
                // As an expression with no else, this when must stay exhaustive, so a new
                // ClassroomState subtype needs its own branch here.
                when (state) {
                    is ClassroomState.Active -> InstructorRequestItem(
                        fragment.requireContext().getString(R.string.instructor_request_unmute),
                        Pair(
                            fragment.requireContext().getString(R.string.unmute),
                            ObserveConferenceState(fragment)
                        ),
                        requestState
                    )
                    is ClassroomState.Idle -> InstructorRequestItem(
                        fragment.requireContext().getString(R.string.instructor_request_camera_on),
                        Pair(
                            fragment.requireContext().getString(R.string.turn_on),
                            ConferenceObserveAction(fragment)
                        ),
                        requestState
                    )
                    is ClassroomState.Paused -> InstructorRequestItem(
                        fragment.requireContext().getString(R.string.instructor_request_raise),
                        Pair(
                            fragment.requireContext().getString(R.string.raise_hand),
                            ClassRoomLoadAction(fragment)
                        ),
                        requestState
                    )
                }
            }
        )
    }

}
