package app.members.participants

import app.members.UiParticipant

/**
 * Returns the participant only when one of the approvals matches it.
 */
internal suspend fun instructorScreenParticipantContinuation(state: ParticipantApprovals) =
        state.participant?.run { if (state.approvals.any { participant.matchesUserId(it) }) this else null }
