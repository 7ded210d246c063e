/*
 * Holds a public playback room's id, class name, owner and active user count.
 */
package api.rsp

data class PlaybackPublicRoomInfo(val activeUsersCount: Int, val className: String, val owner: PlaybackPublicRoomOwner, val roomId: String)
