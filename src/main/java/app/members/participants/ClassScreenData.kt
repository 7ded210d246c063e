/*
 * An immutable snapshot of the allStudents list, an optional super TA, the participant settings
 * and the positions.
 */
package app.members.participants

internal data class ClassScreenData(
    val allStudents: List<String>,
    val superTa: String?,
    val settings: ParticipantSettings,
    val positions: PositionsState
) {
    /**
     * Prints under the label Data.
     */
    override fun toString(): String =
        "Data(allStudents=$allStudents, superTa=$superTa, settings=$settings, positions=$positions)"
}
