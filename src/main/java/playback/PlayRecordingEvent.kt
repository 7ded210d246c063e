/*
 * Gson model of the notification: every field defaults to null, so a missing key reads as null and
 * readers must check each one.
 */
package playback

import com.google.gson.annotations.SerializedName

/** A PLAY_RECORDING notification: which recording the host plays and its player state. */
data class PlayRecordingEvent(
    @SerializedName("info") val info: RecordingRef? = null,
    @SerializedName("videoState") val state: State? = null,
) {
    /**
     * The JSON key videoState maps to state; position is a Double, while volume and playbackRate
     * are Floats.
     */
    data class State(
        @SerializedName("position") val position: Double? = null,
        @SerializedName("volume") val volume: Float? = null,
        @SerializedName("muted") val muted: Boolean? = null,
        @SerializedName("paused") val paused: Boolean? = null,
        @SerializedName("playbackRate") val playbackRate: Float? = null,
        @SerializedName("beforeStopping") val beforeStopping: Boolean? = null,
    )
}
