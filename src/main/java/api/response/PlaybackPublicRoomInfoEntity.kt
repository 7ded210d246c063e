/*
 * Gson model of one public playback room: its id, class name, owner and active user count.
 */
package api.response

import com.google.gson.annotations.SerializedName
data class PlaybackPublicRoomInfoEntity(
    @SerializedName("activeUsersCount")
    val activeUsersCount: Int,
    @SerializedName("className")
    val className: String,
    @SerializedName("owner")
    val owner: PlaybackPublicRoomOwnerEntity,
    @SerializedName("roomId")
    val roomId: String
)
