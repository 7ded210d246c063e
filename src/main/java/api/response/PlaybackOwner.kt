package api.response

import json.JsonFieldName

/**
 * Owner details; all three fields are non-null strings and must be present.
 */
data class PlaybackOwner(
    @JsonFieldName("name")
    val name: String,
    @JsonFieldName("email")
    val email: String,
    @JsonFieldName("pictureUrl")
    val pictureUrl: String
)
