package app.whiteboard

import nk.b_2

/**
 * Ids of removed objects, under the key "ids".
 */
data class WhiteboardObjectRemovedEvent(
    @b_2("ids") val ids: List<String>
)
