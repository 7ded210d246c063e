package playback

import app.videoclip.FileVideoClip

/**
 * One recording as the playback room plays it: the recording id, the id of the playback entry the
 * server made for it, its parsed metadata, the file clip (null when the recording has no file) and
 * whether the recording is private.
 */
data class Playback(
    val recordingId: Int,
    val playbackId: Int,
    val metadata: PlaybackMetadata?,
    val clip: FileVideoClip?,
    val isPrivate: Boolean,
)
