/*
 * Wraps a MediaSinkProxy as a Media so callers can attach or clear sinks, check whether a consumer
 * is present and get a text report of the proxy and its sinks. Equality and hashing use the proxy,
 * the track id and consumer presence, leaving the user id out.
 */
package media.sink

import org.webrtc.VideoSink

class ConsumerVideoMedia(
    val userId: String,
    val videoConsumer: MediaSinkProxy,
    val videoTrackId: String?,
) : Media {
    override fun describe(): String {
        return buildString {
            append("ConsumerVideoMedia:\n")
            // Builds the proxy's block separately, one line per field, with every sink rendered by
            // describeSink, then appends it followed by a blank line.
            videoConsumer.let {
                StringBuilder()
                    .append("consumer=${it.consumer}\n")
                    .append("track=${it.consumer?.track}\n")
                    .append("consumerClosed=${it.consumer?.isClosed}\n")
                    .append("consumerPaused=${it.consumer?.isPaused}\n")
                    .append("consumeTime=${it.consumerId}\n")
                    .append("externalEnabled=${it.externalEnabled}\n")
                    .append("lastFrameTime=${it.lastFrameTime}\n")
                    .append("sinks:\n")
                    .append(it.sinks.joinToString("\n", transform = ::describeSink))
                    .append("\n")
                    .toString()
            }.let { part ->
                append("$part\n")
            }
            append("videoTrackId: $videoTrackId\n")
        }.toString()
    }

    override fun addSink(videoSink: VideoSink) {
        videoConsumer.addSink(videoSink)
    }

    override fun isAvailable(): Boolean = videoConsumer.hasConsumer()
    override fun clearSinks() {
        videoConsumer.clearSinks()
    }

    // userId is not part of equality
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ConsumerVideoMedia

        if (videoConsumer != other.videoConsumer) return false
        if (videoTrackId != other.videoTrackId) return false
        // Proxies already compare by consumerId, so this line adds only the check that both sides
        // agree on having a consumer.
        return videoConsumer.hasConsumer() == other.videoConsumer.hasConsumer()
    }

    override fun hashCode(): Int {
        var result = videoConsumer.hashCode()
        // Mixes the same three inputs as equals, so equal values hash alike; e.g. consumerId 3,
        // null track id and a present consumer give (31*3+0)*31+1231 = 4114.
        result = 31 * result + (videoTrackId?.hashCode() ?: 0)
        result = 31 * result + videoConsumer.hasConsumer().hashCode()
        return result
    }

    override fun toString(): String =
        "ConsumerMedia(userId: $userId, videoConsumer=$videoConsumer, videoTrackId=$videoTrackId)"
}
