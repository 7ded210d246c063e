/*
 * Gson model of a playback history that holds the list of main recordings.
 */
package api.response

import com.google.gson.annotations.SerializedName
import org.joda.time.DateTime

data class RspPlaybackHistory(
    @SerializedName("mainRecordings")
    val mainRecordings: List<Recording>
) {
    /**
     * One recording, with an id, a start time, a name, a link, an instructor and class details.
     */
    data class Recording(
        @SerializedName("recordingId")
        val recordingId: Int,
        @SerializedName("startedAt")
        val startedAt: DateTime?,
        @SerializedName("recordingName")
        val recordingName: String?,
        @SerializedName("url")
        val url: String?,
        @SerializedName("instructor")
        val instructor: String?,
        @SerializedName("className")
        val className: String?,
        @SerializedName("classId")
        val classId: Int?
    )
}
