/*
 * Data holder pairing a list of UiParticipant entries with a list of Placeholder entries.
 */
package app.participants3

import app.members.UiParticipant

data class TalviZa(
    val participants: List<UiParticipant>,
    val placeholders: List<Placeholder>
)
