/*
 * Player listener that updates the speed button's text on each parameter change, formatting the
 * new speed through the controller's speedLabelFor.
 */
package app.playback.ui

import androidx.media3.common.PlaybackParameters
import androidx.media3.common.Player
import com.brilaro.student.screens.playback.PlaybackController

class PlaybackSpeedListener(
	private val fragment: PlaybackController,
) : Player.Listener {

	override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {
		fragment.controls.binding.playbackSpeed.text = fragment.speedLabelFor(playbackParameters.speed)
	}

}
