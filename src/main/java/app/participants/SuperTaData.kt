/*
 * Snapshot for superTaParticipant, which returns the participant matching superTa only if that
 * participant is found in inRoom.
 */
package app.participants

import app.room.UserInRoom
import avatar.Participant

data class SuperTaData(
    val participants: List<Participant>,
    val superTa: String,
    val inRoom: List<UserInRoom>,
) {
    override fun toString() = "Data(participants=$participants, superTa=$superTa, inRoom=$inRoom)"
}
