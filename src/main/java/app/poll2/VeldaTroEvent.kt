package app.poll2

import json.JsonFieldName

data class VeldaTroEvent(
    @JsonFieldName("active")
    var active: Boolean = false,

    @JsonFieldName("mode")
    var mode: String,

    @JsonFieldName("data")
    var data: VeldaTroEventData,

    @JsonFieldName("isInPlaybackMode")
    var isInPlaybackMode: Boolean = false,
)
