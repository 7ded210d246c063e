package app.members.participants

import avatar.Participant

/**
 * All four inputs pass straight into ClassScreenData, and superTa may be null.
 */
object DiscussionModeFactory {
    operator fun invoke(
        allStudents: List<Participant>,
        superTa: String?,
        settings: ParticipantSettings,
        positions: PositionsState,
    ) = ClassScreenData(
        allStudents = allStudents,
        superTa = superTa,
        settings = settings,
        positions = positions
    )
}
