/*
 * Holds three participant counts, named room, stuff and table, as one value with data-class
 * equality.
 */
package app.chat4

data class ParticipantsCount(val room: Int, val stuff: Int, val table: Int)
