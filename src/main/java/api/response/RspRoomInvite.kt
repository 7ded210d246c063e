package api.response

import json.JsonFieldName

/**
 * Invite token for a room, plus whether guests may use it.
 */
data class RspRoomInvite(
    @JsonFieldName("shortToken")
    val shortToken: String,
    @JsonFieldName("supportsGuests")
    val supportsGuests: Boolean
)
