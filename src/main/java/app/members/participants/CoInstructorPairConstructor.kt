/*
 * Pairs two UI participants into a MateAndCoInstructor through a suspending invoke operator.
 */
package app.members.participants

import app.members.UiParticipant

object CoInstructorPairConstructor {
	suspend operator fun invoke(first: UiParticipant, second: UiParticipant) =
		MateAndCoInstructor(first, second)
}
