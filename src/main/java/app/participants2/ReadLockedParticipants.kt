/*
 * Reader function for readLocked that returns ParticipantList.toList() as the participant list.
 */
package app.participants2

import avatar.Participant
import participant.state.ParticipantList

object ReadLockedParticipants : (ParticipantList) -> List<Participant> {
    override fun invoke(participantList: ParticipantList): List<Participant> = participantList.toList()
}
