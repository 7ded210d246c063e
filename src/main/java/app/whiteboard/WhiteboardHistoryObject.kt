/*
 * Same shape as HistoryObject, a data string plus a Long ts value.
 */
package app.whiteboard

data class WhiteboardHistoryObject(val data: String, val ts: Long)
