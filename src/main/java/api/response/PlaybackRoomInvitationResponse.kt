/*
 * Gson wrapper that holds the invitation token object under the JSON key token.
 */
package api.response

import com.google.gson.annotations.SerializedName
data class PlaybackRoomInvitationResponse(
    @SerializedName("token")
    val token: PlaybackRoomInvitationToken
)
