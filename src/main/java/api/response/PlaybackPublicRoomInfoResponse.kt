package api.response

import json.JsonFieldName

/**
 * JSON key "playbackRooms" is read into the shorter rooms property.
 */
data class PlaybackPublicRoomInfoResponse(
    @JsonFieldName("ok")
    val ok: Boolean,
    @JsonFieldName("playbackRooms")
    val rooms: List<PlaybackPublicRoomInfoEntity>
)
