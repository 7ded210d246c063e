package mediasession

import json.JsonFieldName

/**
 * Error reply; null invalidPlayToken means the server omitted the flag.
 */
data class ConsumeDataError(
    @JsonFieldName("invalidPlayToken") val invalidPlayToken: Boolean?
)
