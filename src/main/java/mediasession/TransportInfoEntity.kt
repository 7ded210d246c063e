/*
 * Gson-mapped transport description: an id plus ICE parameters, ICE candidates and DTLS
 * parameters, each kept as string-wrapped content.
 */
package mediasession

import com.google.gson.annotations.SerializedName
data class TransportInfoEntity(
    @SerializedName("id") val id: String,
    @SerializedName("iceParameters") val iceParameters: ObjectAsStringEntity,
    @SerializedName("iceCandidates") val iceCandidates: ObjectAsStringEntity,
    @SerializedName("dtlsParameters") val dtlsParameters: ObjectAsStringEntity
)
