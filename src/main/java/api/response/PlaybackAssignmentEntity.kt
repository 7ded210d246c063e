package api.response

import json.JsonFieldName

/**
 * Assignment summary; JSON keys "assignmentIndex" and "assignmentId" map to shorter index and id,
 * and taskList holds integer identifiers.
 */
data class PlaybackAssignmentEntity(
    @JsonFieldName("assignmentIndex")
    val index: Int,
    @JsonFieldName("assignmentId")
    val id: Int,
    @JsonFieldName("taskCount")
    val taskCount: Int,
    @JsonFieldName("hasRecordings")
    val hasRecordings: Boolean,
    @JsonFieldName("folderId")
    val folderId: Int,
    @JsonFieldName("title")
    val title: String,
    @JsonFieldName("taskList")
    val taskList: List<Int>,
    @JsonFieldName("thumbnail")
    val thumbnail: String
)
