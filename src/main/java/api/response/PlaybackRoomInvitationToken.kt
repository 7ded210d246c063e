package api.response

import json.JsonFieldName

/**
 * Invitation token carrying both a short form and a full token string.
 */
data class PlaybackRoomInvitationToken(
    @JsonFieldName("className")
    val className: String,
    @JsonFieldName("shortToken")
    val shortToken: String,
    @JsonFieldName("token")
    val token: String
)
