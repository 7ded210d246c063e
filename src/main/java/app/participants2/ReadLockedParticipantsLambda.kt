package app.participants2

import participant.state.ParticipantList
import avatar.Participant

/**
 * A singleton object, so no new lambda instance is allocated on each read.
 */
object ReadLockedParticipantsLambda : (ParticipantList) -> Participant? {
    override fun invoke(participants: ParticipantList): Participant? {
        return participants.instructor()
    }
}

/** The class's instructor ([ParticipantList.getFirst]); null while the class has none. */
fun ParticipantList.instructor(): Participant? = getFirst()
