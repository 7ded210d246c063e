/*
 * Gson-mapped caption text paired with the id of its room.
 */
package app.captions3

import com.google.gson.annotations.SerializedName
data class RoomCaptionEvent(
    @SerializedName("text")
    val text: String,
    @SerializedName("roomId")
    val roomId: String
)
