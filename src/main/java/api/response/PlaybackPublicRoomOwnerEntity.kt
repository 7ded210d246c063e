package api.response

import json.JsonFieldName

/**
 * Response owner; pictureUrl is nullable, so callers must handle a missing picture.
 */
data class PlaybackPublicRoomOwnerEntity(
    @JsonFieldName("name") val name: String,
    @JsonFieldName("pictureUrl") val pictureUrl: String?,
)
