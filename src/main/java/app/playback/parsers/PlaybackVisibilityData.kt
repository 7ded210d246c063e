package app.playback.parsers

import json.JsonFieldName

/**
 * Holds only the raw visibility string; mapping to PlaybackMode happens in
 * VisibilityAndListParser.
 */
internal data class PlaybackVisibilityData(
    @JsonFieldName("visibility")
    val visibility: String
)
