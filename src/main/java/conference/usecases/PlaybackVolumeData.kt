/*
 * Wraps the clip volume computed by PlaybackVolumeListener.
 */
package conference.usecases

import app.media.events.VideoClipVolume

data class PlaybackVolumeData(
    val playingVolume: VideoClipVolume
)
