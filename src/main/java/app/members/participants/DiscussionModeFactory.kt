/*
 * Builds ClassScreenData from the student list, the optional super TA, the settings and the
 * positions, passing each through unchanged.
 */
package app.members.participants

internal object DiscussionModeFactory {
    operator fun invoke(
        allStudents: List<String>,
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
