/*
 * Handles the video seek bar: a user drag reports a paused jump state and then seeks the player.
 * Touch start and stop switch the controller's seeking flag on and off around the drag.
 */
package app.playback.ui

import android.widget.SeekBar
import com.brilaro.student.screens.playback.PlaybackController
import playback.PlaybackVideoState
import kotlin.math.roundToLong

class VideoSeekBarListener(
    private val controller: PlaybackController,
) : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        if (!fromUser) return

        with(controller.binding) {
            // With no player attached, the drag is dropped without reporting or seeking.
            val player = exoPlayerView.player ?: return

            // The state is built before seekTo, so it reports the pre-seek position converted from
            // milliseconds to seconds.
            controller.listener.accept(
                state = PlaybackVideoState(
                    position = player.currentPosition / 1000.0,
                    volume = player.volume,
                    playbackRate = player.playbackParameters.speed,
                    muted = player.volume == 0f,
                    paused = true,
                    periodic = false,
                    jump = true
                )
            )

            // Progress is treated as a percentage: with a 200000 ms duration, progress 25 seeks to
            // 50000 ms.
            player.seekTo(((progress / 100F) * player.duration.toFloat()).roundToLong())
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {
        controller.seeking = true
    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        controller.seeking = false
    }
}
