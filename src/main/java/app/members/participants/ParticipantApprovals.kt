/*
 * Carries an optional participant together with the approval strings used to check its user id.
 */
package app.members.participants

import app.members.UiParticipant

internal data class ParticipantApprovals(val participant: UiParticipant?, val approvals: List<String>) {
    override fun toString(): String = "Data(participant=$participant, approvals=$approvals)"
}
