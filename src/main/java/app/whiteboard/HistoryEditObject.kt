/*
 * Pairs a data string with the id of the object it belongs to.
 */
package app.whiteboard

data class HistoryEditObject(val data: String, val id: String)
