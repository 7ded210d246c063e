/*
 * Gson-mapped payload carrying a room name and a vtgId, both as strings.
 */
package app.switchroom2

import com.google.gson.annotations.SerializedName

internal data class SwitchRoom(
    @SerializedName("roomName") val roomName: String,
    @SerializedName("vtgId") val vtgId: String
)
