package api.response

import json.JsonFieldName

/**
 * Public room summary including its owner and how many users are active in it.
 */
data class PlaybackPublicRoomInfoEntity(
    @JsonFieldName("activeUsersCount")
    val activeUsersCount: Int,
    @JsonFieldName("className")
    val className: String,
    @JsonFieldName("owner")
    val owner: PlaybackPublicRoomOwnerEntity,
    @JsonFieldName("roomId")
    val roomId: String
)
