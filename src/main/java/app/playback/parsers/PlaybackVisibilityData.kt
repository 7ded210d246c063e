/*
 * Gson target holding the raw visibility string of a playback event.
 */
package app.playback.parsers

import com.google.gson.annotations.SerializedName
internal data class PlaybackVisibilityData(
    @SerializedName("visibility")
    val visibility: String
)
