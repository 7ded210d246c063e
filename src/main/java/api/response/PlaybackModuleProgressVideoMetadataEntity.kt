/*
 * Gson model of how much of a video was watched.
 */
package api.response

import com.google.gson.annotations.SerializedName
data class PlaybackModuleProgressVideoMetadataEntity(
    @SerializedName("completed")
    val completed: Boolean,
    @SerializedName("percentageSeen")
    val percentageSeen: Float,
    @SerializedName("totalMinutesForAttendance")
    val minutes: Float
)
