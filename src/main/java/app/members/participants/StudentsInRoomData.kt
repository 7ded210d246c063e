/*
 * Input for gallery filtering: the students, the super TA to leave out, and the user ids present
 * in the room.
 */
package app.members.participants

import avatar.Participant
import app.members.UiParticipant

data class StudentsInRoomData(
    val students: List<UiParticipant>,
    val superTa: Participant?,
    val inRoom: List<String>,
) {
    override fun toString() = "Data(students=$students, superTa=$superTa, inRoom=$inRoom)"
}
