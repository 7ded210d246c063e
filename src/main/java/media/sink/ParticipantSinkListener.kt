/*
 * Receives participant frames tagged with a user id, and exposes a name.
 */
package media.sink

import org.webrtc.VideoFrame

interface ParticipantSinkListener {
    fun name(): String
    fun handleEvent(): Any?
    fun handleRequest(): Any?
    fun onParticipantFrame(frame: VideoFrame, userId: String)
}
