/*
 * Gson envelope with an ok flag and rooms, read from the playbackRooms key.
 */
package api.response

import com.google.gson.annotations.SerializedName
data class PlaybackPublicRoomInfoResponse(
    @SerializedName("ok")
    val ok: Boolean,
    @SerializedName("playbackRooms")
    val rooms: List<PlaybackPublicRoomInfoEntity>
)
