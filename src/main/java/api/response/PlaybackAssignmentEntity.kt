/*
 * Gson model for one assignment, with its position, task ids, folder, recording flag and
 * thumbnail.
 */
package api.response

import com.google.gson.annotations.SerializedName
data class PlaybackAssignmentEntity(
    @SerializedName("assignmentIndex")
    val index: Int,
    @SerializedName("assignmentId")
    val id: Int,
    @SerializedName("taskCount")
    val taskCount: Int,
    @SerializedName("hasRecordings")
    val hasRecordings: Boolean,
    @SerializedName("folderId")
    val folderId: Int,
    @SerializedName("title")
    val title: String,
    @SerializedName("taskList")
    val taskList: List<Int>,
    @SerializedName("thumbnail")
    val thumbnail: String
)
