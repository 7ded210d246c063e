/*
 * Gives the video clip page's YouTube player code its working names and defines the small actions
 * it sends to the player. Each action is a function from YouTubePlayer to Unit, so it can be
 * handed to dispatch and run once the player is ready. The controller's cached seek position is
 * read and written through position.
 */
package app.conference.ui

import app.log.Logger2
import app.videoclip.YouTubeVideoClip
import app.youtube.extractVideoId
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer

/**
 * The video clip page's YouTube player parts under the names YouTubeEmbedController and
 * MediaStateUpdater use: the listener that queues actions until the player is ready is
 * [YouTubePlayerListener]; the controller keeps the last position sent to the player.
 */
typealias QueuedPlayerListener = YouTubePlayerListener
typealias YoutubeEmbedBinding = YouTubePlayerListener
typealias PlaybackPositionCache = YouTubeEmbedController
internal typealias PlayPauseAction = YoutubePlayPauseAction
internal typealias MuteAction = YoutubeMuteAction
internal typealias SetVolumeAction = VolumeAction

/** Runs [action] on the player once it is ready. */
fun YouTubePlayerListener.dispatch(action: (YouTubePlayer) -> Unit) = whenPlayerReady(action)

/** The position (seconds) last sent to the player. */
var YouTubeEmbedController.position: Float?
    get() = seekPosition
    set(value) {
        seekPosition = value
    }

/** The instructor's position in the clip (seconds). */
internal val YouTubeVideoClip.currentTime: Float? get() = position

internal fun String.getYouTubeId(): String? = extractVideoId()

internal fun logInfo(message: () -> String) = Logger2.i(message)


/** Sets the player's volume, 0..100. */
internal class VolumeAction(private val volume: Int) : (YouTubePlayer) -> Unit {
    // The value is passed through unchanged, with no range check in this class.
    override fun invoke(youtubePlayer: YouTubePlayer) = youtubePlayer.setVolume(volume)
}

/** Sets the player's speed to the player's rate nearest [rate]. */
internal class PlaybackRateAction(private val rate: Float) : (YouTubePlayer) -> Unit {
    override fun invoke(youtubePlayer: YouTubePlayer) {
        // Example: a rate of 1.1 is 0.1 from 1 and 0.15 from 1.25, so RATE_1 is chosen, while 3.0
        // maps to RATE_2 and 0.1 to RATE_0_25. A tie such as 0.625 goes to 0.5, the first in the
        // map's order.
        val rates = mapOf(
            0.25f to PlayerConstants.PlaybackRate.RATE_0_25, 0.5f to PlayerConstants.PlaybackRate.RATE_0_5,
            0.75f to PlayerConstants.PlaybackRate.RATE_0_75, 1f to PlayerConstants.PlaybackRate.RATE_1,
            1.25f to PlayerConstants.PlaybackRate.RATE_1_25, 1.5f to PlayerConstants.PlaybackRate.RATE_1_5,
            1.75f to PlayerConstants.PlaybackRate.RATE_1_75, 2f to PlayerConstants.PlaybackRate.RATE_2,
        )
        youtubePlayer.setPlaybackRate(rates.minBy { kotlin.math.abs(it.key - rate) }.value)
    }
}

/** Seeks the player to [position] seconds. */
internal class SeekToPlayerAction(
    private val player: YoutubeEmbedBinding,
    private val position: Float,
) : (YouTubePlayer) -> Unit {
    /**
     * seekTo takes seconds as a Float, the same unit as the controller's position.
     */
    override fun invoke(youtubePlayer: YouTubePlayer) = youtubePlayer.seekTo(position)
}

/** Sets the player up when its page is attached (once per controller). */
fun YouTubeEmbedController.onAttached() = initialize()
