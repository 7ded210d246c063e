package app.whiteboard

import nk.b_2

/**
 * Names the board being switched to, under the key "boardId".
 */
data class WhiteboardChangeEvent(
    @b_2("boardId") val boardId: String,
)
