/*
 * Holds one snapshot of seating state: the tables, the seating arrangement, an optional own table
 * and the micBlocked ids.
 */
package app.seating

import app.seating2.MeetingTable
import app.seating2.TableUser

data class SeatingOptions(
    val tables: List<MeetingTable>,
    val seatingArrangement: List<TableUser>,
    val myTable: MeetingTable?,
    val micBlocked: List<String>
) {
    /**
     * Replaces the data-class default text and prints under the label Options.
     */
    override fun toString() =
        "Options(tables=$tables, seatingArrangement=$seatingArrangement, myTable=$myTable, micBlocked=$micBlocked)"
}
