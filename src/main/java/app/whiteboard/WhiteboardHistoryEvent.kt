package app.whiteboard

import nk.b_2

/**
 * Full board history keyed by object id; settings can be null.
 */
data class WhiteboardHistoryEvent(
    @b_2("objectsList") val items: Map<String, HistoryObject>,
    @b_2("settings") val settings: WhiteboardSettings?
)
