/*
 * Holds a table's two integer ids and its name, compared by value.
 */
package app.seating2

data class MeetingTable(val vtgDBId: Int, val vtgId: Int, val vtgName: String)
