/*
 * Immutable record describing one file in a playback assignment, with its metadata.
 */
package app.playback2

data class PlaybackAssignmentContent(
    val dateCreated: String,
    val duration: Int,
    val fileId: Int,
    val fileType: String,
    val fileUrl: String,
    val title: String,
    val folFileId: Int
)
