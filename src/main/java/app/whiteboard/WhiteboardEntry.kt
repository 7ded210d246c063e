package app.whiteboard

/**
 * Pairs board data with the kind of change it went with.
 */
data class WhiteboardEntry(val data: WhiteboardData, val type: WhiteboardAction2)
