/*
 * Buttons of the recording controls that step between slides or start and pause the player held by
 * the controller's player view. The slide buttons take the current slide to be the last one whose
 * timestamp is at or before the player's position, then call seekToSlide on a neighbour. Play and
 * pause both end with reportState, so the controller hears of the new state.
 */
package app.playback.ui

import android.view.View
import androidx.media3.common.Player
import com.brilaro.student.screens.playback.PlaybackController
import playback.timestamp

// The recording controls' buttons (PlaybackControlsSetup), moved out of the click hubs
// (PlaybackClickHandler case 1, FragmentClickListener case 4, ScreenClickListener case 5).

/** Next: seeks to the slide after the last one starting at or before the current position. */
class SlideNextClickListener(private val controller: PlaybackController) : View.OnClickListener {
    override fun onClick(view: View) {
        // With no player attached yet, the click does nothing.
        val player = controller.binding.exoPlayerView.player ?: return
        // Any failure (including running past the last slide) is swallowed.
        runCatching {
            // With an empty slide list, every lookup below throws and the click is dropped.
            val slides = controller.slides
            // With no slide started yet, the index becomes 0 and the increment seeks to slide 1.
            var index = slides.indexOfLast { it.timestamp <= player.currentPosition }.coerceAtLeast(0)
            index++
            // On the last of 3 slides the index becomes 3, get throws, and the failure is dropped.
            controller.seekToSlide(slides[index.coerceAtMost(slides.size)])
        }
    }
}

/** Previous: seeks to the slide before the last one starting at or before the current position. */
class SlidePrevClickListener(private val controller: PlaybackController) : View.OnClickListener {
    override fun onClick(view: View) {
        val player = controller.binding.exoPlayerView.player ?: return
        runCatching {
            val slides = controller.slides
            // A position before every slide counts as the first slide; then one step back.
            val index = slides.indexOfLast { it.timestamp <= player.currentPosition }.coerceAtLeast(0)
            // Take slides at 0 s, 10 s and 20 s with the position at 15 s: the last started slide
            // is index 1, so this seeks to index 0. On the first slide it stays at index 0.
            controller.seekToSlide(slides[(index - 1).coerceAtLeast(0)])
        }
    }
}

/** Play: an idle player is prepared again first; the new state is reported after play is asked. */
class PlayClickListener(private val controller: PlaybackController) : View.OnClickListener {
    override fun onClick(view: View) {
        val playerView = controller.binding.exoPlayerView
        // An idle player has to be prepared before play can load media. A player is idle when it
        // has not been prepared yet, after a stop, or after an error.
        if (playerView.player?.playbackState == Player.STATE_IDLE) {
            playerView.player?.prepare()
        }
        playerView.player?.play()
        controller.reportState()
    }
}

/** Pause: pauses the recording and reports the new state (as play does). */
class PauseClickListener(private val controller: PlaybackController) : View.OnClickListener {
    override fun onClick(view: View) {
        controller.binding.exoPlayerView.player?.pause()
        controller.reportState()
    }
}
