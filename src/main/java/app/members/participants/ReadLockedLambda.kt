/*
 * Returns the first participant that filtering a ParticipantList by CO_INSTRUCTOR_SCREEN yields,
 * exposed as a plain function value.
 */
package app.members.participants

import avatar.MeetingParticipantRole
import avatar.Participant
import participant.state.ParticipantList

object ReadLockedLambda : (ParticipantList) -> Participant {
    override fun invoke(participants: ParticipantList): Participant {
        return participants.filter(MeetingParticipantRole.CoInstructorScreenRole.CO_INSTRUCTOR_SCREEN).first()
    }
}
