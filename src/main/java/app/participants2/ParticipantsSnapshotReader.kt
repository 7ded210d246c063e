/*
 * Reads the participants in the order ParticipantList.getAllOrdered returns them, as a function
 * object.
 */
package app.participants2

import avatar.Participant
import participant.state.ParticipantList

object ParticipantsSnapshotReader : (ParticipantList) -> List<Participant> {
    override fun invoke(participantList: ParticipantList): List<Participant> =
        participantList.getAllOrdered()
}
