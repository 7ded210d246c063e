/*
 * Fields map to JSON keys by @SerializedName; streamId and isProducerAvailable give publisherId
 * and producerAvailable under the names the consumer code reads.
 */
package app.media.events

import com.google.gson.annotations.SerializedName

/**
 * Media socket "close consumer" payload: the stream whose producer was closed. A payload that is a
 * bare string carries only the publisher id; the producer is then gone.
 */
data class CloseConsumerEvent(
    @SerializedName("publisherId")
    val publisherId: String = "",
    @SerializedName("producerId")
    val producerId: String? = null,
    @SerializedName("userId")
    val userId: String? = null,
    @SerializedName("producerAvailable")
    val producerAvailable: Boolean = false
) {
    val streamId: String get() = publisherId

    fun isProducerAvailable(): Boolean = producerAvailable
}
