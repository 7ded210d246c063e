package app.recording2

import json.JsonFieldName

/**
 * Recording status payload; field names follow the JSON keys.
 */
data class RecordingStatusEvent(
    @JsonFieldName("status") val status: Int,
    @JsonFieldName("hibernation") val hibernation: Boolean,
)
