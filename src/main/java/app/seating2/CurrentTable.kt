/*
 * Immutable pair of an integer table id and a boolean changed flag.
 */
package app.seating2

data class CurrentTable(val id: Int, val changed: Boolean)
