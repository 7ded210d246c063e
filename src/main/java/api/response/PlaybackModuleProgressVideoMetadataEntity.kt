package api.response

import json.JsonFieldName

/**
 * Watch progress; JSON "totalMinutesForAttendance" maps to minutes and is a fractional value.
 */
data class PlaybackModuleProgressVideoMetadataEntity(
    @JsonFieldName("completed")
    val completed: Boolean,
    @JsonFieldName("percentageSeen")
    val percentageSeen: Float,
    @JsonFieldName("totalMinutesForAttendance")
    val minutes: Float
)
