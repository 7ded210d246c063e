/*
 * Groups participants, a SeatingOptions snapshot, the observing ids and a string-to-string
 * instructor map into one value.
 */
package app.seating

import avatar.Participant

data class SessionData(
    val participants: List<Participant>,
    val options: SeatingOptions,
    val observing: List<String>,
    val instructor: Map<String, String>
) {
    /**
     * Replaces the data-class default text and prints under the label Data.
     */
    override fun toString() =
        "Data(participants=$participants, options=$options, observing=$observing, instructor=$instructor)"
}
