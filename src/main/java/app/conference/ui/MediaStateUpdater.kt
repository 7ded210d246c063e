/*
 * Pushes a clip's play state, volume, playback rate and mute flag to a YoutubeEmbedBinding as
 * separate actions. It then sends a seek only when the reported time is the first one known or has
 * jumped far enough, keeping the last reported time in a shared PlaybackPositionCache.
 */
package app.conference.ui

import kotlin.math.abs
import kotlin.math.roundToInt
import app.videoclip.YouTubeVideoClip
import app.media.events.VideoClipVolume

internal class MediaStateUpdater(
    private val sink_: YoutubeEmbedBinding,
    private val summary_: YouTubeVideoClip,
    private val progress_: VideoClipVolume,
    private val cache_: PlaybackPositionCache,
) : Function0<Unit> {
    override fun invoke(): Unit {
        val summary: YouTubeVideoClip = summary_
        val sink: YoutubeEmbedBinding = sink_
        sink.dispatch(PlayPauseAction(!summary.paused))
        val progress: VideoClipVolume = progress_
        // Volume becomes a whole percent of max: volume 3 with max 4 gives 3/4*100 = 75. A zero
        // max makes the quotient non-finite, and roundToInt throws on NaN.
        val volumeLevel = (progress.volume.toFloat() / progress.max * 100).roundToInt()
        sink.dispatch(VolumeAction(volumeLevel))
        sink.dispatch(PlaybackRateAction(summary.playbackRate))
        sink.dispatch(MuteAction(progress.muted))
        val position = summary.currentTime
        if (position != null) {
            val cache: PlaybackPositionCache = cache_
            if (cache.position != position) {
                // This is the absolute gap between the new and cached times, in currentTime's
                // units. A cached 10.0 and a new 12.4 give 2.4, which rounds to 2 and sends no
                // seek.
                val diffPercent = abs(position - (cache.position ?: 0f))
                // Seek only on the first known position or when it moved by more than 2
                if (cache.position == null || diffPercent.roundToInt() > 2.0f) {
                    sink.dispatch(SeekToPlayerAction(sink, position))
                }
                // The cache is updated even when no seek is sent, so the next check measures from
                // the last reported time, not from the last seek.
                cache.position = position
            }
        }
    }


}
