/*
 * Groups a class's id, join token, room names, optional help URL and playback owner.
 */
package api.rsp

data class ClassInfoEntry(
    val classId: Int,
    val joinToken: String,
    val roomName: String,
    val helpCenterURL: String?,
    val displayRoomName: String,
    val isMyPlayback: Boolean,
    val owner: PlaybackOwner
)
