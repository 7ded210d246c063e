/*
 * Builds a TableParticipantsData from four values, passing them through in the same order.
 */
package app.members.participants

import avatar.Participant

internal class FiveListConstructorAdapter {
    operator fun invoke(
        t1: List<Participant>,
        t2: List<String>,
        t3: Participant?,
        t4: List<String>,
    ) = TableParticipantsData(t1, t2, t3, t4)
}
