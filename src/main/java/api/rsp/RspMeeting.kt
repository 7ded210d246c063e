/*
 * Describes a class room's meeting as returned to the client, including the caller's user and role
 * data and optional playback room details.
 */
package api.rsp

/**
 * Meeting (class room) information
 */
data class RspMeeting(
    /**
     * Current class ID
     */
    val classId: Int,
    val roomName: String,
    val emsClusterId: String?,
    val highestAuthorizedRole: String?,
    val vtgInfo: VtgInfo,
    val ok: Boolean?,
    val role: String?,
    val roomId: String,
    val isRoomLocked: Boolean,
    val user: User,
    val stopRetries: Boolean? = null,
    val message: String? = null,
    val playbackRoomInfo: PlaybackRoomInfo?,
    val directClassToScreen: String?
) {
    /**
     * When its values are omitted, PlaybackRoomInfo defaults to no host and to not being
     * externally visible.
     */
    data class PlaybackRoomInfo(val host: Host? = null, val isExternallyVisible: Boolean = false) {
        data class Host(
            val id: Int?,
            val email: String?,
            val name: String?,
        )
    }
}
