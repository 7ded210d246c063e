package app.chat2

import app.json.JsonFieldName

/**
 * Pairs a message id with its nested thread verification info.
 */
data class ThreadInfoData(
    @JsonFieldName("id") val id: String,
    @JsonFieldName("threadInfo") val threadInfo: VerifiedThreadInfoData
)
