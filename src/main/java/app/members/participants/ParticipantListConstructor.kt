package app.members.participants

import app.members.UiParticipant

/**
 * Wraps one participant with a list into ParticipantApprovals.
 */
object ParticipantListConstructor {
	suspend operator fun invoke(first: UiParticipant, second: List<UiParticipant>) =
		ParticipantApprovals(first, second)
}
