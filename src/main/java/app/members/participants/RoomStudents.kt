/*
 * Pairs the in-room strings with the student participants, and toString prints it as StudentsData.
 */
package app.members.participants

import avatar.Participant

data class RoomStudents(
    val inRoom: List<String>,
    val students: List<Participant>
) {
    override fun toString() = "StudentsData(inRoom=$inRoom, students=$students)"
}
