package app.members.participants

import avatar.Participant

/**
 * ta may be null; table and inRoom hold user ids.
 */
data class TableParticipantsData(
    val list: List<Participant>,
    val table: List<String>,
    val ta: Participant?,
    val inRoom: List<String>,
) {
    /** The super TA, left out of the students page. */
    val superTa: Participant? get() = ta

    override fun toString() = "Data(list=$list, table=$table, ta=$ta, inRoom=$inRoom)"
}
