/*
 * Holds the per-table student maximum as a non-null Int, and any Int value, even zero or negative,
 * is kept as given.
 */
package app.meeting.event

data class MaxStudentsPerTableEvent(
    val maxStudentsPerTable: Int
)
