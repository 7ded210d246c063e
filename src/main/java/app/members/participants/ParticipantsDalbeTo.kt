/*
 * Holds participants plus a map from userId to the Long value of each raised hand.
 */
package app.members.participants

import avatar.Participant

data class ParticipantsDalbeTo(val participants: List<Participant>, val raised: Map<String, Long>) {
    override fun toString(): String = "Data(participants=$participants, raised=$raised)"
}
