package app.members.participants

import avatar.Participant

object ParticipantWithListCombiner {

    /**
     * Packs table students, the super TA and room students into StudentsInRoomData.
     */
    fun combine(studentsInTable:  List<Participant>,superTA : Participant,studentsInRoom: List<Participant>) : StudentsInRoomData{

        return StudentsInRoomData(
            studentsInTable,
            superTA,
            studentsInRoom
        )
    }
}
