package app.chat2

import app.json.JsonFieldName

/**
 * Payload of a verification change for one message.
 */
data class VerifiedData(
    @JsonFieldName("id") val id: String,
    @JsonFieldName("isVerified") val isVerified: Boolean,
)
