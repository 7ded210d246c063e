/*
 * Selects the participants in a ParticipantList that have the TABLE_SCREEN role; used as the read
 * function in TableScreenParticipantFlow.
 */
package app.members.participants

import avatar.MeetingParticipantRole
import avatar.Participant
import participant.state.ParticipantList

object ReadLockedLambda2 : (ParticipantList) -> List<Participant> {
	override fun invoke(participants: ParticipantList) = participants.filter(MeetingParticipantRole.TableScreenRole.TABLE_SCREEN)
}
