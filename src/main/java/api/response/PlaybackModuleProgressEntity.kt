package api.response

import json.JsonFieldName

/**
 * Progress for one file; videoMetadata is null when the response carries no video data.
 */
data class PlaybackModuleProgressEntity(
    @JsonFieldName("folFileId")
    val folFileId: Int,
    @JsonFieldName("videoMetadata")
    val videoMetadata: PlaybackModuleProgressVideoMetadataEntity?
)
