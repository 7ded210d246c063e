/*
 * Gson-mapped consume response, with rtpParameters held as a string wrapper rather than as parsed
 * fields.
 */
package mediasession

import com.google.gson.annotations.SerializedName
data class ConsumeDataEntity(
    @SerializedName("id") val id: String,
    @SerializedName("producerId") val producerId: String,
    @SerializedName("kind") val kind: String,
    @SerializedName("rtpParameters") val rtpParameters: ObjectAsStringEntity
)
