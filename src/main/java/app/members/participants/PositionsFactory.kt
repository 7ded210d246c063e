/*
 * Builds a PositionsState from the tables, the stuff list and the speaking map, passing each
 * unchanged.
 */
package app.members.participants

import avatar.SpeakingUser

internal object PositionsFactory {
    operator fun invoke(
        tables: List<String>,
        stuff: List<String>,
        speaking: Map<String, SpeakingUser>
    ) = PositionsState(
        tables = tables,
        speaking = speaking,
        stuff = stuff
    )
}
