package app.participants

import app.room.UserInRoom
import avatar.Participant

/**
 * @property participants - все студенты в сессии
 */
data class StudentsInRoomData(
    val participants: List<Participant>,
    val inRoom: List<UserInRoom>,
) {
    /**
     * Overridden so the generated toString prints under the name Data.
     */
    override fun toString() = "Data(participants=$participants, inRoom=$inRoom)"
}
