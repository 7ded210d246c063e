/*
 * Computes the clip's playing volume from PlaybackData.
 */
package conference.usecases

import app.media.events.VideoClipVolume
import kotlin.math.roundToInt

class PlaybackVolumeListener {
    suspend fun invoke(
        data: PlaybackData
    ): PlaybackVolumeData {
        val clip = data.playback?.clip
        val volume = data.mediaVolume
        // A missing playback or clip gives volume 0, muted; otherwise max 15 with clip volume 0.5
        // gives roundToInt(7.5) = 8, muted as the clip is.
        val playingVolume = when (clip) {
            null -> VideoClipVolume(volume = 0, max = volume.max, muted = true)
            else -> VideoClipVolume(
                volume = (volume.max * clip.volume).roundToInt(),
                max = volume.max,
                muted = clip.muted
            )
        }
        return PlaybackVolumeData(playingVolume)
    }
}
