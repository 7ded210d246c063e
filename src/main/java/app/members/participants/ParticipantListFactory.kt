package app.members.participants

import app.members.UiParticipant

object ParticipantListFactory : suspend (List<UiParticipant>, UiParticipant?) -> CoInstructorsState {
    /**
     * Wraps the lists unchanged; superTa is required and never null.
     */
    fun create(
        coInstructors: List<UiParticipant>,
        superTa: UiParticipant?
    ): CoInstructorsState {
        return CoInstructorsState(
            coInstructors,
            superTa
        )
    }

    /** Used as the combine transform of the co-instructors and the super TA. */
    override suspend fun invoke(coInstructors: List<UiParticipant>, superTa: UiParticipant?) = create(coInstructors, superTa)
}
