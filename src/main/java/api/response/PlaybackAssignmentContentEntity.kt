package api.response

import json.JsonFieldName

/**
 * Rows of one class's assignment content, with flags for filtering and whether editing is allowed.
 */
data class PlaybackAssignmentContentEntity(
    @JsonFieldName("belongsToClassId")
    val belongsToClassId: Int,
    @JsonFieldName("filtered")
    val filtered: Boolean,
    @JsonFieldName("hasEditAccess")
    val hasEditAccess: Boolean,
    @JsonFieldName("rows")
    val rows: List<AssignmentContentData>
)
