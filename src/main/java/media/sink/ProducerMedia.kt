/*
 * Exposes a local video track as a Media: at construction it registers itself on the track, then
 * forwards every frame to the sinks added later.
 */
package media.sink

import app.log.Logger2
import org.webrtc.VideoFrame
import org.webrtc.VideoSink
import org.webrtc.VideoTrack
import java.util.concurrent.CopyOnWriteArraySet

/**
 * As a data class, equality and hashing come from videoTrack alone; the sink set is not included.
 */
data class ProducerMedia(
    private val videoTrack: VideoTrack?,
) : Media, VideoSink {

    private val sinks = CopyOnWriteArraySet<VideoSink>()

    init {
        Logger2.d("")
        videoTrack?.addSink(this)
    }

    override fun describe(): String {
        return buildString {
            append("ProducerMedia:\n")
        }
    }

    override fun addSink(videoSink: VideoSink) {
        Logger2.d("")
        sinks.add(videoSink)
    }

    override fun isAvailable(): Boolean = videoTrack != null
    override fun clearSinks() {
        Logger2.d("")
        sinks.clear()
    }

    override fun onFrame(frame: VideoFrame?) {
        sinks.forEach { it.onFrame(frame) }
    }
}
