/*
 * Sits between a consumer's video track and any number of downstream sinks: updateConsumer
 * registers the proxy on the track, onFrame stamps the time and fans every frame out, and pause,
 * resume and close act on the current consumer under the proxy's monitor. Identity is consumerId,
 * drawn from a counter shared by all instances.
 */
package media.sink

import app.log.Logger2
import org.zendanex.droid.Consumer
import org.webrtc.VideoFrame
import org.webrtc.VideoSink
import org.webrtc.VideoTrack
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.atomic.AtomicInteger

class MediaSinkProxy(
    val user: String,
) : VideoSink {
    var consumer: Consumer? = null
    var consumerId = 0
    var lastFrameTime = 0L
    var externalEnabled = false
    /**
     * Copy-on-write set, so onFrame iterates a snapshot and a concurrent add or clear cannot break
     * delivery.
     */
    val sinks = CopyOnWriteArraySet<VideoSink>()

    fun addSink(sink: VideoSink) {
        Logger2.d("rendering-$user", "addSink")
        sinks.add(sink)
    }

    fun clearSinks() {
        Logger2.d("rendering-$user", "clear sinks")
        sinks.clear()
    }

    fun close() {
        Logger2.d("")
        Logger2.d("rendering-$user", "CLOSE")

        synchronized(this) {
            consumer?.let {
                if (!it.isClosed) {
                    it.close()
                }
            }
            // The consumer reference is kept, so hasConsumer still returns true after close.
            sinks.clear()
        }
    }

    fun resume() {
        Logger2.d("rendering-$user", "resume")
        externalEnabled = true

        synchronized(this) {
            // Holds the value just set to true, so the track is always enabled here.
            var destEnabled = externalEnabled

            Logger2.d(
                "rendering-$user",
                "updateEnabled $user external: $externalEnabled dest: $destEnabled"
            )
            (consumer?.takeIf { !it.isClosed }?.track)?.setEnabled(destEnabled)
        }
    }

    /** The counterpart of [resume]: turns the consumer's video track off until resumed. */
    fun pause() {
        Logger2.d("rendering-$user", "pause")
        externalEnabled = false
        synchronized(this) {
            (consumer?.takeIf { !it.isClosed }?.track)?.setEnabled(externalEnabled)
        }
    }

    fun updateConsumer(consumer: Consumer?) {
        synchronized(this) {

            val videoTrack: VideoTrack? = consumer?.track as? VideoTrack
            Logger2.d("sink-$user", "updateConsumer for $user $consumer $videoTrack $externalEnabled")
            videoTrack?.addSink(this)
            this.consumer = consumer
            // Every call, even with null, takes a new id, so hashCode changes and a proxy stored
            // in a hash set before this call may no longer be found there.
            this.consumerId = nextConsumerId.incrementAndGet()
            this.externalEnabled = true
        }
    }

    fun hasConsumer(): Boolean {
        return consumer != null
    }

    override fun equals(other: Any?): Boolean {
        if (other is MediaSinkProxy) {
            // Proxies that never received a consumer all keep id 0 and compare equal.
            return consumerId == other.consumerId
        }
        return false
    }

    override fun hashCode(): Int {
        return consumerId
    }

    override fun onFrame(frame: VideoFrame?) {
        try {
            lastFrameTime = System.currentTimeMillis()
            // A sink that throws is logged and ends delivery of that frame to the sinks after it.
            sinks.forEach { it.onFrame(frame) }
        } catch (e: Throwable) {
            Logger2.e(e)
        }
    }

    override fun toString() = "MediaSinkProxy(user='${user}', consumer=${consumer})"

    private companion object {
        val nextConsumerId = AtomicInteger()
    }
}
