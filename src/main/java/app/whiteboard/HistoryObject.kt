/*
 * Holds a data string together with a Long ts value.
 */
package app.whiteboard

data class HistoryObject(val data: String, val ts: Long)
