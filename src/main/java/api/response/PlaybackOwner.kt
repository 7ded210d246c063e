/*
 * Gson model of an owner's name, email and picture URL.
 */
package api.response

import com.google.gson.annotations.SerializedName
data class PlaybackOwner(
    @SerializedName("name")
    val name: String,
    @SerializedName("email")
    val email: String,
    @SerializedName("pictureUrl")
    val pictureUrl: String
)
