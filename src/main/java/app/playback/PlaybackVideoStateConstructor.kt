/*
 * Pairs a playback with a video state as a PlaybackAndTime, the video state going in as its time.
 */
package app.playback

import playback.Playback
import playback.PlaybackVideoState

object PlaybackVideoStateConstructor {
    operator fun invoke(
        currentPlayback: Playback,
        videoState: PlaybackVideoState
    ): PlaybackAndTime {
        return PlaybackAndTime(
            playback = currentPlayback,
            time = videoState
        )
    }
}
