/*
 * Gson model of an invitation token that carries a class name, a short token and a full token, all
 * non-null.
 */
package api.response

import com.google.gson.annotations.SerializedName
data class PlaybackRoomInvitationToken(
    @SerializedName("className")
    val className: String,
    @SerializedName("shortToken")
    val shortToken: String,
    @SerializedName("token")
    val token: String
)
