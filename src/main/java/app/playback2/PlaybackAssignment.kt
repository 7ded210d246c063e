/*
 * Immutable record of one playback assignment, with its task ids and thumbnail.
 */
package app.playback2

data class PlaybackAssignment(
    val index: Int,
    val id: Int,
    val taskCount: Int,
    val hasRecordings: Boolean,
    val folderId: Int,
    val title: String,
    val taskList: List<Int>,
    val thumbnail: String
)
