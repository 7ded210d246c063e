/*
 * The input snapshot for the co-instructor screen filter: the optional screen, the co-instructors
 * and the approved ids.
 */
package app.members.participants

import app.members.UiParticipant

internal data class CoInstructorScreenData(
    val coInstructorScreen: UiParticipant?,
    val coInstructor: List<UiParticipant>,
    val approvals: List<String>
) {
    override fun toString(): String =
        "Data(coInstructorScreen=$coInstructorScreen, coInstructor=$coInstructor, approvals=$approvals)"
}
