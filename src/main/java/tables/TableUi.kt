/*
 * UI state for one table: its users, students, usersPerTable and whether it is current.
 */
package tables

import app.seating2.MeetingTable

data class TableUi(
    val current: Boolean,
    val usersPerTable: Int,
    val table: MeetingTable,
    val users: Collection<TableUiUser>,
    val students: Collection<TableUiUser>
)
