/*
 * Gson model of a room owner's name and an optional picture URL.
 */
package api.response

import com.google.gson.annotations.SerializedName
data class PlaybackPublicRoomOwnerEntity(
    @SerializedName("name") val name: String,
    @SerializedName("pictureUrl") val pictureUrl: String?,
)
