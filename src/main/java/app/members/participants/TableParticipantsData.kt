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
    override fun toString() = "Data(list=$list, table=$table, ta=$ta, inRoom=$inRoom)"
}
