/*
 * Builds an Other from the video clip, the user-at-table map, the id list and the id string,
 * passing each through unchanged in argument order.
 */
package app.members.participants

import app.seating2.UserAtTableInfo
import app.videoclip.VideoClipEntity

object VideoClipStateCombiner {

    fun combine(videoClip: VideoClipEntity,meetingChat: Map<String,UserAtTableInfo>,asctioneer: List<String>,_id: String): Other {
        return Other(
            videoClip,meetingChat,asctioneer,_id
        )
    }
}
