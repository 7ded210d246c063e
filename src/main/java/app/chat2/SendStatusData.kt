package app.chat2

import app.json.JsonFieldName

/**
 * Carries the toxicity flag of a rejected send.
 */
data class SendStatusData (
    @JsonFieldName("isToxic") val isToxic: Boolean
)
