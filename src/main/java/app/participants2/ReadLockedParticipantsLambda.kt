package app.participants2

import participant.state.ParticipantList
import avatar.Participant

/**
 * A singleton object, so no new lambda instance is allocated on each read.
 */
object ReadLockedParticipantsLambda : (ParticipantList) -> Participant {
    override fun invoke(participants: ParticipantList): Participant {
        return participants.instructor()
    }
}

/**
 * The class's instructor ([ParticipantList.getFirst]); like ReadLockedCurrentParticipantLambda's
 * first(), it throws NoSuchElementException when there is none.
 */
fun ParticipantList.instructor(): Participant =
    getFirst() ?: throw NoSuchElementException("No instructor in the participant list")
