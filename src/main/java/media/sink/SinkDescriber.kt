/*
 * Renders one video sink for debug reports: a ParticipantVideoSink gets its participant,
 * comma-joined delegate memHash values and last frame time, any other sink only its memHash.
 */
package media.sink

import org.webrtc.VideoSink
import util.memHash

fun describeSink(videoSink: VideoSink): String {
    return buildString {
        when {
            videoSink is ParticipantVideoSink -> {
                append("participant=${videoSink.participant}\n")
                append("delegates=${videoSink.delegates.joinToString(separator = ",", transform = ::memHashFunction)}\n")
                append("lastFrameTime=${videoSink.lastFrameTime}\n")
            }

            else -> {
                append(videoSink.memHash)
            }
        }
    }
}
