/*
 * Carries arrangement users, an optional myUser entry and the isPartial flag.
 */
package app.seating2

data class SeatingArrangementEvent(
    val users: List<TableUserEntity>,
    val myUser: TableUserEntity?,
    val isPartial: Boolean
)
