package mediasession

import json.JsonFieldName

/**
 * Server reply for a consume request; rtpParameters stays an unparsed JSON string.
 */
data class ConsumeDataEntity(
    @JsonFieldName("id") val id: String,
    @JsonFieldName("producerId") val producerId: String,
    @JsonFieldName("kind") val kind: String,
    @JsonFieldName("rtpParameters") val rtpParameters: ObjectAsStringEntity
)
