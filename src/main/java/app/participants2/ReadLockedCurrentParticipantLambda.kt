/*
 * Picks the first participant with the InstructorScreen role from a participant list. It is passed
 * to readLocked, so the lookup runs under the repository lock.
 */
package app.participants2

import avatar.MeetingParticipantRole
import avatar.Participant
import participant.state.ParticipantList

object ReadLockedCurrentParticipantLambda : (ParticipantList) -> Participant? {
    override fun invoke(participants: ParticipantList): Participant? {
        // Null while no participant has the InstructorScreen role.
        return participants.filter(MeetingParticipantRole.InstructorScreenRole.INSTRUCTOR_SCREEN).firstOrNull()
    }
}
