/*
 * Wraps one UiParticipant and two string lists into a ForwardEventLambda, keeping their order.
 */
package app.members.participants

import app.members.UiParticipant

internal class ParticipantConstructorAdapter {
    operator fun invoke(
        t1: UiParticipant,
        t2: List<String>,
        t3: List<String>,
    ) = ForwardEventLambda(t1, t2, t3)
}
