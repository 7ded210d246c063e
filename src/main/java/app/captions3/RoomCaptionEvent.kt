package app.captions3

import json.JsonFieldName

/**
 * One caption line together with the room it belongs to.
 */
data class RoomCaptionEvent(
    @JsonFieldName("text")
    val text: String,
    @JsonFieldName("roomId")
    val roomId: String
)
