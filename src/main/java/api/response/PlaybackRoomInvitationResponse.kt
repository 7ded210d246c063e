package api.response

import json.JsonFieldName

/**
 * Wraps the invitation token object held under the JSON key "token".
 */
data class PlaybackRoomInvitationResponse(
    @JsonFieldName("token")
    val token: PlaybackRoomInvitationToken
)
