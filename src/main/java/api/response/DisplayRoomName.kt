/*
 * Wraps the main room name read from the JSON key mainRoomName.
 */
package api.response

import com.google.gson.annotations.SerializedName
data class DisplayRoomName (
    @SerializedName("mainRoomName") var mainRoomName : String
)
