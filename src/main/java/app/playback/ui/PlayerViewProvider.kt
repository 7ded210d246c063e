/*
 * Builds a new PlayerViewHolder around the exoPlayerView of the holder's binding on every call, so
 * repeated calls give separate holders for the same view.
 */
package app.playback.ui

import app.binding.DelegateBindingBuilder
import app.ui.animation.PlayerViewHolder
import com.brilaro.student.databinding.FragmentPlaybackVideoBinding
import app.screen.UiState

class PlayerViewProvider(
	private val holder: DelegateBindingBuilder<UiState.UiPlaybackVideo, FragmentPlaybackVideoBinding>
) : () -> PlayerViewHolder {
	override fun invoke(): PlayerViewHolder {
		val exoPlayerView = holder.binding.exoPlayerView
		return PlayerViewHolder(exoPlayerView)
	}
}
