/*
 * Builds an InstructorTableData from an instructor, the co-instructors, the students and table
 * strings, passing each argument through in constructor order.
 */
package app.members.participants

import app.members.UiParticipant

object ParticipantSettingsFactory {
    fun create(
        instructor: UiParticipant,
        coInstructors: List<UiParticipant>,
        students: List<UiParticipant>,
        tables: List<String>
    ): InstructorTableData {
        return InstructorTableData(
            instructor,
            coInstructors,
            students,
            tables
        )
    }
}
