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
)
