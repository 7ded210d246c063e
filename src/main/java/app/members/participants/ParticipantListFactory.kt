package app.members.participants

import app.members.UiParticipant

object ParticipantListFactory {
    /**
     * Wraps the lists unchanged; superTa is required and never null.
     */
    fun create(
        coInstructors: List<UiParticipant>,
        superTa: UiParticipant
    ): CoInstructorsState {
        return CoInstructorsState(
            coInstructors,
            superTa
        )
    }
}
