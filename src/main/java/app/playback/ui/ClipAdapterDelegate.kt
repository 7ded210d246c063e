/*
 * Wires one clip list item to a video player by building a ClipHolder around the row's binding and
 * registering attach, detach and bind callbacks on the adapter delegate. Attaching does nothing,
 * detaching stops and releases the player, and binding loads the item's clip link.
 */
package app.playback.ui

import app.media.VideoSourceRepositoryImpl
import app.playback.repository.PlaybackModulesRepository
import app.screen.UiState
import com.brilaro.student.databinding.FragmentPlaybackPageModuleClipBinding
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder as a_2

class ClipAdapterDelegate(
	private val provider: VideoSourceRepositoryImpl,
	private val linkRepository: PlaybackModulesRepository,
) : (a_2<UiState.UiPlaybackModuleClip, FragmentPlaybackPageModuleClipBinding>) -> Unit {

	override fun invoke(
		delegate: a_2<UiState.UiPlaybackModuleClip, FragmentPlaybackPageModuleClipBinding>,
	) {

		// All three callbacks share this holder, so the player and job set during bind are the
		// ones detach clears.
		val clipPlayer = ClipHolder(
			provider, linkRepository, delegate.binding
		)

		delegate.onViewAttachedToWindow(
			ClipNoopAction(
				clipPlayer,
			)
		)

		delegate.onViewDetachedFromWindow(
			ReleasePlayerAction(
				clipPlayer,
			)
		)

		delegate.bind(
			ClipPlayerBinder(
				clipPlayer, delegate,
			)
		)

	}

}
