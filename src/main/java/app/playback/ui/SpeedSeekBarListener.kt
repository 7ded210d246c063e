/*
 * Turns user drags on the speed seek bar into a player speed by dividing the progress by the
 * playback's speedConfig scale.
 */
package app.playback.ui

import android.widget.SeekBar
import app.screen.UiPlayback
import com.brilaro.student.screens.playback.PlaybackController

class SpeedSeekBarListener(
    private val controller: PlaybackController,
    private val state: UiPlayback,
) : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        // Progress set from code is ignored, so only user drags change the speed.
        if (!fromUser) return

        // Example: with scale 100, progress 150 gives speed 1.5; if there is no player, nothing
        // happens.
        controller.controls.binding
            .getPlayer()?.setPlaybackSpeed(
                progress.toFloat() / state.playback.speedConfig.scale,
            )
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) = Unit

    override fun onStopTrackingTouch(seekBar: SeekBar?) = Unit
}
