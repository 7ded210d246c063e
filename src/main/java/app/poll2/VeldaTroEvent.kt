package app.poll2

import com.google.gson.annotations.SerializedName
data class VeldaTroEvent(
    @SerializedName("active")
    var active: Boolean = false,

    @SerializedName("mode")
    var mode: String,

    @SerializedName("data")
    var data: VeldaTroEventData,

    @SerializedName("isInPlaybackMode")
    var isInPlaybackMode: Boolean = false,

    /** In a recording: the quiz was already played before this point, so its history is fetched. */
    @SerializedName("isPlayed")
    var isPlayed: Boolean = false,
)
