package mediasession

import json.JsonFieldName

/**
 * Transport setup reply; the ICE and DTLS fields stay as raw JSON strings.
 */
data class TransportInfoEntity(
    @JsonFieldName("id") val id: String,
    @JsonFieldName("iceParameters") val iceParameters: ObjectAsStringEntity,
    @JsonFieldName("iceCandidates") val iceCandidates: ObjectAsStringEntity,
    @JsonFieldName("dtlsParameters") val dtlsParameters: ObjectAsStringEntity
)
