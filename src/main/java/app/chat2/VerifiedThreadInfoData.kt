package app.chat2

import app.json.JsonFieldName

/**
 * Verification flag nested inside thread info.
 */
data class VerifiedThreadInfoData(
    @JsonFieldName("isVerified") val isVerified: Boolean
)
