/*
 * Gson model of a room invite token and whether guests are allowed.
 */
package api.response

import com.google.gson.annotations.SerializedName
data class RspRoomInvite(
    @SerializedName("shortToken")
    val shortToken: String,
    @SerializedName("supportsGuests")
    val supportsGuests: Boolean
)
