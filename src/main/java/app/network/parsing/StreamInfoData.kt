package app.network.parsing

import json.JsonFieldName

/**
 * The single-letter JSON names "V" and "A" map to the video and audio flags.
 */
data class StreamInfoData(
    @JsonFieldName("V")
    val video: Boolean,
    @JsonFieldName("A")
    val audio: Boolean
)
