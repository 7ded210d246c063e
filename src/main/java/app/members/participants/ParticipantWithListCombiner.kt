/*
 * Wraps the table's UI participants, the super TA and the in-room id list in a StudentsInRoomData,
 * each passed unchanged; superTA must not be null here.
 */
package app.members.participants

import avatar.Participant

object ParticipantWithListCombiner {

    fun combine(studentsInTable:  List<app.members.UiParticipant>,superTA : Participant,studentsInRoom: List<String>) : StudentsInRoomData{

        return StudentsInRoomData(
            studentsInTable,
            superTA,
            studentsInRoom
        )
    }
}
