package app.whiteboard

/**
 * Pairs board data with the kind of change it went with.
 */
data class WhiteboardEntry(val data: WhiteboardData, val type: WhiteboardAction2) {
    /** What the instructor did to the board (the screens' name for [type]). */
    val action: WhiteboardAction2 get() = type
}
