/*
 * Holds one combined snapshot of instructors, seating and in-room users, which coInstructorsInRoom
 * filters into present co-instructors.
 */
package app.participants

import app.room.UserInRoom
import app.seating2.TableUser
import avatar.Participant

data class CoInstructorsData(
    val instructors: List<Participant>,
    val seating: List<TableUser>,
    val inRoom: List<UserInRoom>,
) {
    override fun toString() = "Data(instructors=$instructors, seating=$seating, inRoom=$inRoom)"
}
