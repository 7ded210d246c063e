/*
 * Flattens a CoInstructorsState into one list; the companion lets the type itself be passed as a
 * suspend transform.
 */
package app.members.participants

import app.members.UiParticipant

class PodiumParticipantsListen {
    suspend fun invoke(state: CoInstructorsState): List<UiParticipant> {

        val participants = mutableListOf<UiParticipant>()

        // Co-instructors come first, then the super TA if non-null: two plus a TA give three
        // entries.
        participants.addAll(state.coInstructors)
        state.superTa?.let(participants::add)

        return participants.toList()
    }

    /** Used as the mapLatest transform of the co-instructors' state. */
    companion object : suspend (CoInstructorsState) -> List<UiParticipant> {
        override suspend fun invoke(state: CoInstructorsState) = PodiumParticipantsListen().invoke(state)
    }
}
