/*
 * Pairs a module file id with its optional video progress.
 */
package app.playback2

data class PlaybackModuleProgress(
    val folFileId: Int,
    val videoMetadata: PlaybackModuleProgressVideoMetadata?
)
