package app.chat2

import app.json.JsonFieldName

/**
 * Send acknowledgement; data may be absent, as it is read only on failure.
 */
data class SendStatusReponse(
    @JsonFieldName("status") val status: Int,
    @JsonFieldName("data") val data: SendStatusData?,
)
