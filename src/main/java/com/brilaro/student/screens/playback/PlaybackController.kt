/*
 * Drives a video player's custom control bar and reports its playback state to listener. Three
 * PeriodicUpdater instances call onUpdateState every 2000 ms, onUpdateMetadata every 33 ms (100 /
 * 3 in integer arithmetic) and onUpdateUi every 100 ms. Each reads the player from
 * binding.exoPlayerView and skips its player work while that is null. They share slides,
 * slidesEnabled, seeking, slideTimeline and currentSlide.
 */
package com.brilaro.student.screens.playback

import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow
import androidx.fragment.app.Fragment
import androidx.media3.common.Player
import com.brilaro.student.databinding.FragmentPlaybackVideoBinding
import com.brilaro.students.R
import dialogs.DialogsHolder
import app.log.Logger2
import mathutil.toRoundedInt
import app.media.VideoSourceRepositoryImpl
import playback.MetadataTimestampEntry
import playback.timestamp
import playback.PlaybackMetadata
import playback.PlaybackVideoState
import playback.PollMetadata
import app.poll2.VeldaTroUiData
import ui.PlaybackStateListener
import updater.PeriodicUpdater
import app.ui.util.setEnabledWithAlpha
import app.videoclip.FileVideoClip
import app.conference.ui.VideoClipPlayer
import kotlin.math.abs

class PlaybackController(
    videoSourceRepositoryImpl: VideoSourceRepositoryImpl,
    @JvmField val showOptions: (Fragment) -> Unit,
    private val playbackControlsView: PlaybackControlsView,
    @JvmField val binding: FragmentPlaybackVideoBinding,
    val listener: PlaybackStateListener,
    private val dialogsHolder: DialogsHolder
) {

    var popupWindow: PopupWindow? = null
    var slideTimeline: PlaybackMetadata? = null
    /**
     * The poll entry playback has reached. While it is non-null, onUpdateMetadata won't pause
     * again, and it is reset to null once the position leaves any poll.
     */
    var currentSlide: PollMetadata? = null
    var captionController: VeldaTroUiData? = null
    var qualityHelper: FileVideoClip? = null

    val layoutInflater = run {
        LayoutInflater.from(binding.root.context)
    }

    val stateUpdater: PeriodicUpdater =
        PeriodicUpdater(interval = 2000, action = ::onUpdateState)

    /**
     * While true, updateProgress leaves seekBar alone so a drag in progress isn't overwritten.
     * playbackProgress keeps updating either way.
     */
    var seeking = false
    val metadataUpdater =
        PeriodicUpdater(tag = "metaDataUpdater", interval = 100 / 3, action = ::onUpdateMetadata)
    val uiUpdater = PeriodicUpdater(interval = 1000 / 10, action = ::onUpdateUi)
    /**
     * Slide start times in milliseconds, compared with player.currentPosition. The prev/next logic
     * in updateSlideControls assumes ascending timestamp order.
     */
    val slides = arrayListOf<MetadataTimestampEntry>()
    val playerManager = VideoClipPlayer(videoSourceRepositoryImpl, binding.exoPlayerView, null)
    var slidesEnabled = false

    /**
     * All the valid playback speeds, see [PlaybackController.speedLabelFor]
     */
    @JvmField val playbackSpeeds = floatArrayOf(2f, 1.75f, 1.5f, 1.25f, 1f, .75f)
    /**
     * Matched to playbackSpeeds by index, so it must hold no more than six entries or
     * speedLabelFor reads past the end of playbackSpeeds.
     */
    @JvmField val speedLabels = binding.root.context.resources.getStringArray(
        R.array.player_controls_playback_speeds
    )

    private fun onUpdateMetadata() {
        binding.exoPlayerView.player?.let { player ->
            slideTimeline?.let { timeline ->
                binding.exoPlayerView.player?.let { currentPlayer ->
                    val metadata = timeline.metadataAt(currentPlayer.currentPosition)
                    val current =
                        currentSlide
                    // Pauses only on entering a poll, because later ticks inside it find
                    // currentSlide set. Moving straight from one poll into another matches neither
                    // branch and changes nothing.
                    if (current == null && metadata.poll?.poll != null) {
                        currentSlide = metadata.poll
                        player.pause()
                    } else if (metadata.poll?.poll == null) {
                        currentSlide = null
                    }
                }
            }
        }
    }

    private fun onUpdateUi() {

        binding.exoPlayerView.player?.let { player ->

            playbackControlsView.binding.apply {
                play.setEnabledWithAlpha(true)
                play.visibility = if (player.isPlaying) View.GONE else View.VISIBLE
                pause.visibility = if (player.isPlaying) View.VISIBLE else View.GONE
            }

            updateProgress(player)

            // Slides
            val timeline = slides
            var position = -1
            for (i in timeline.indices.reversed()) {
                val slide = timeline[i]
                if (slide.timestamp < player.currentPosition) {
                    position = i
                    break
                }
            }

            updateSlideControls()

            // Runs after updateSlideControls. With slides disabled, the plain progress bar
            // replaces the seek bar and volume, and play, pause and speed are disabled, overriding
            // the enable at the top of this block.
            playbackControlsView.binding.apply {
                playbackProgress.visibility = if (slidesEnabled) View.GONE else View.VISIBLE
                seekBar.visibility = if (slidesEnabled) View.VISIBLE else View.GONE
                volume.visibility = if (slidesEnabled) View.VISIBLE else View.GONE
                play.setEnabledWithAlpha(slidesEnabled)
                pause.setEnabledWithAlpha(slidesEnabled)
                playbackSpeed.isEnabled = slidesEnabled
            }

        } ?: run {
            playbackControlsView.binding.apply {
                play.visibility = View.VISIBLE
                play.setEnabledWithAlpha(false)
                pause.visibility = View.GONE
                seekBar.visibility = View.GONE
                playbackProgress.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Returns the label of the nearest speed, and on ties the strict comparison keeps the earlier,
     * faster entry. For 1.1 the distances are 0.9, 0.65, 0.4, 0.15, 0.1 and 0.35, giving index 4,
     * the 1x label.
     */
    fun speedLabelFor(f: Float): String {
        var previous = Float.MAX_VALUE
        var index = 0
        for (i in speedLabels.indices) {
            val distance = abs(f - playbackSpeeds[i])
            if (distance < previous) {
                previous = distance
                index = i
            }
        }
        return speedLabels[index]
    }

    fun seekToSlide(slide: MetadataTimestampEntry) {
        binding.run {
            exoPlayerView.player?.let { player ->
                val state = PlaybackVideoState(
                    player.currentPosition / 1000.0,
                    player.volume,
                    player.playbackParameters.speed, false, true, false, true
                )
                // Sent before seekTo, so it carries the position being left. Its flags are fixed,
                // not read from the player as onUpdateState does.
                listener.accept(state)
                player.seekTo(slide.timestamp)
            }
            updateSlideControls()
            exoPlayerView.player?.let { updateProgress(it) }
        }
    }

    fun onUpdateState() {
        val player = binding.exoPlayerView.player ?: return
        playbackControlsView.binding.apply {
            playbackSpeed.text = speedLabelFor(player.playbackParameters.speed)
        }

        // Position goes out in seconds, so 12500 ms becomes 12.5. The fourth argument is true only
        // when volume is exactly 0, and the fifth is true when the player isn't playing.
        val playbackVideoState = PlaybackVideoState(
            player.currentPosition / 1000.0,
            player.volume,
            player.playbackParameters.speed,
            player.volume == 0f,
            !player.isPlaying,
            true,
            false
        )
        listener.accept(playbackVideoState)
    }

    fun updateSlideControls() {
        playbackControlsView.binding.run {
            var player: Player? = binding.exoPlayerView.player
            // With slides disabled the player is treated as absent, so only the reset branch below
            // runs.
            if (slidesEnabled == false) {
                player = null
            }
            player?.let {
                val position = it.currentPosition
                // Latest slide starting at or before the position. When there is none (no slides,
                // or before the first), -1 is clamped to 0.
                val index =
                    slides.indexOfLast { i -> i.timestamp <= position }.coerceAtLeast(0)
                Logger2.d("Position $position slide: $index")
                // back skips slides sharing the current timestamp, and forward is the first slide
                // after the position. With slides at 0, 10000 and 20000 and position 15000, index
                // is 1, back is 0 and forward is 2, so the label gets 2 and 3 and both buttons are
                // enabled. At 25000, forward is -1 and next is disabled.
                val back = slides.indexOfLast { i -> i.timestamp < slides[index].timestamp }
                val forward = slides.indexOfFirst { i -> i.timestamp > it.currentPosition }

                if (slides.isEmpty()) {
                    slidesLabel.text = binding.root.context.resources.getString(R.string.slides)
                } else {
                    slidesLabel.text =
                        binding.root.context.resources.getString(R.string.slides_n, index + 1, slides.size)
                }

                prev.setEnabledWithAlpha(back in 0 until index)
                next.setEnabledWithAlpha(forward >= 0 && forward >= index)

            }
            if (player == null) {
                slidesLabel.text = binding.root.context.resources.getString(R.string.slides)
                prev.setEnabledWithAlpha(false)
                next.setEnabledWithAlpha(false)
                return@run
            }
        }
    }

    private fun updateProgress(player: Player) {
        // Rounded percent of duration, so 30000 of 120000 ms gives 25.
        val progress =
            (player.currentPosition.toFloat() / player.duration.toFloat()) * 100f
        playbackControlsView.binding.run {
            playbackProgress.progress = progress.toRoundedInt()
            if (!seeking) {
                seekBar.progress = ((player.currentPosition.toFloat() / player.duration.toFloat()) * 100f).toRoundedInt()
            }
        }
    }

    // The names the video page's parts (app/playback/ui) read the controller by.

    /** The room's playback controls (the bar under the pages). */
    val controls: PlaybackControlsView get() = playbackControlsView

    /** Reports the player's current state to the listener (as the state updater does). */
    fun reportState() = onUpdateState()
}
