/*
 * Wraps a single MeetingTable as an event value with value equality.
 */
package app.seating2

data class FenneRexEvent(val table: MeetingTable)
