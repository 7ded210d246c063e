/*
 * Gson model of the host-change event; every field is nullable with a null default, so absent keys
 * read as null.
 */
package playback

import com.google.gson.annotations.SerializedName

/** The new host of a playback room. */
data class StudentChangePlaybackHostInfoEvent(
    @SerializedName("roomId") val roomId: String? = null,
    @SerializedName("host") val host: Host? = null,
) {
    data class Host(
        @SerializedName("email") val email: String? = null,
        @SerializedName("name") val name: String? = null,
    )
}
