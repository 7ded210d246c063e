/*
 * Common contract for video sources that accept, clear and describe attached sinks.
 */
package media.sink

import org.webrtc.VideoSink

interface Media {
    fun describe(): String
    fun addSink(videoSink: VideoSink)
    fun isAvailable(): Boolean
    fun clearSinks()
}
