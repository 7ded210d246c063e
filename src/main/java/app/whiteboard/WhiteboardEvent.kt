/*
 * Two flags for a board event, active and table.
 */
package app.whiteboard

data class WhiteboardEvent(val active: Boolean, val table: Boolean)
