package app.members.participants

import app.members.UiParticipant

class PodiumParticipantsListen {
    /**
     * The super TA always comes last, after every co-instructor, in a fresh read-only copy.
     */
    suspend fun invoke(state: CoInstructorsState): List<UiParticipant> {

        val participants = mutableListOf<UiParticipant>()

        participants.addAll(state.coInstructors)
        participants.add(state.superTa)

        return participants.toList()
    }
}
