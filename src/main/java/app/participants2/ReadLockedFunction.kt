/*
 * Function object that returns every participant of a participant list through getAll.
 */
package app.participants2

import avatar.Participant
import participant.state.ParticipantList

internal class ReadLockedFunction : (ParticipantList) -> List<Participant> {
    override fun invoke(participantList: ParticipantList): List<Participant> = participantList.getAll()

    companion object {
        // Shared instance that StudentParticipantsFlow passes to the repository's access call.
        val instance: (ParticipantList) -> List<Participant> = ReadLockedFunction()
    }
}
