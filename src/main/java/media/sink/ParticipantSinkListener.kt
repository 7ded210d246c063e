package media.sink

import org.webrtc.VideoFrame

/**
 * Receives frames tagged with the participant's user id.
 */
interface ParticipantSinkListener {
    fun name(): String
    fun handleEvent(event: ParticipantEvent): Any?
    fun handleRequest(request: ParticipantRequest): Any?
    fun onParticipantFrame(frame: VideoFrame, userId: String)
}
