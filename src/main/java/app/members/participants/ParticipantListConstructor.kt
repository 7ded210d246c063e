/*
 * Wraps a participant and a list of strings into ParticipantApprovals through a suspending invoke.
 */
package app.members.participants

import app.members.UiParticipant

internal object ParticipantListConstructor {
	suspend operator fun invoke(first: UiParticipant, second: List<String>) =
		ParticipantApprovals(first, second)
}
