/*
 * Builds a RoomStudents from the in-room list and the students, passing both unchanged.
 */
package app.members.participants

import avatar.Participant

object StudentsDataFactory{
    operator fun invoke(
        inRoom: List<String>,
        students: List<Participant>
    ) = RoomStudents(
        inRoom = inRoom,
        students = students
    )
}
