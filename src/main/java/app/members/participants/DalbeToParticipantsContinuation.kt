package app.members.participants

import avatar.Participant

/**
 * Participants who have raised hands, sorted by the value stored for their raised hand.
 */
internal suspend fun dalbeToParticipantsContinuation(state: ParticipantsDalbeTo): List<Participant> =
        state.participants.filter { it.userId in state.raised }.sortedWith(DalbeToComparator(state))

/** [dalbeToParticipantsContinuation] as the mapLatest transform. */
class DalbeToParticipantsContinuation : suspend (ParticipantsDalbeTo) -> List<Participant> {
    override suspend fun invoke(state: ParticipantsDalbeTo) = dalbeToParticipantsContinuation(state)
}
