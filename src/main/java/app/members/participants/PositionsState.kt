/*
 * A snapshot of the tables list, the speaking users keyed by string and the stuff list, printed
 * under the label Positions.
 */
package app.members.participants

import avatar.SpeakingUser

internal data class PositionsState(
    val tables: List<String>,
    val speaking: Map<String, SpeakingUser>,
    val stuff: List<String>
) {
    override fun toString(): String =
        "Positions(tables=$tables, speaking=$speaking, stuff=$stuff)"
}
