/*
 * Holds participants together with the panel user ids used to select them.
 */
package app.members.participants

import avatar.Participant

data class Data(val participants: List<Participant>, val panel: List<String>)
