/*
 * Receives frames for one participant, records when the latest arrived and passes every frame with
 * the participant id to all delegates.
 */
package media.sink

import org.webrtc.VideoFrame
import org.webrtc.VideoSink

class ParticipantVideoSink(
    val participant: String,
    val delegates: Set<ParticipantSinkListener>
): VideoSink {

    var lastFrameTime = 0L

    override fun onFrame(frame: VideoFrame) {
        lastFrameTime = System.currentTimeMillis()
        delegates.forEach { it.onParticipantFrame(frame, participant) }
    }
}
