/*
 * Lists the user ids of students who have a seating entry with a nonzero vtgId, in the students'
 * order.
 */
package app.seating

import app.seating2.TableUser
import avatar.Participant

class StudentsOnTableListFn(
    private val students: List<Participant>,
    private val seatings: List<TableUser>,
) {

    fun list() = students
        .filter {
            // A seating with vtgId 0 never counts, so a student seated only at 0 is left out.
            seatings.any { tu ->
                tu.vtgId != 0 && tu.userId == it.userId
            }
        }
        .map { it.userId }
}
