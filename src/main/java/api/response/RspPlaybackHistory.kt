package api.response

import json.JsonFieldName
import org.joda.time.DateTime

/**
 * Recording history; mainRecordings is required and non-null.
 */
data class RspPlaybackHistory(
    @JsonFieldName("mainRecordings")
    val mainRecordings: List<Recording>
) {
    /**
     * Only recordingId is required; every other field is nullable, so callers must handle a
     * missing start time, name, link or class.
     */
    data class Recording(
        @JsonFieldName("recordingId")
        val recordingId: Int,
        @JsonFieldName("startedAt")
        val startedAt: DateTime?,
        @JsonFieldName("recordingName")
        val recordingName: String?,
        @JsonFieldName("url")
        val url: String?,
        @JsonFieldName("instructor")
        val instructor: String?,
        @JsonFieldName("className")
        val className: String?,
        @JsonFieldName("classId")
        val classId: Int?
    )
}
