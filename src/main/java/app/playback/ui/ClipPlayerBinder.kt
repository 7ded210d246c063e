/*
 * Binds a clip item to a player, reusing the view's player when it already holds the same URI and
 * otherwise taking a fresh player from the provider. A fresh player gets a coroutine job, a
 * playing-change listener, the new media item and a play call.
 */
package app.playback.ui

import android.net.Uri
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import app.log.Logger2
import app.media.VideoSourceType
import app.screen.UiState
import com.brilaro.student.databinding.FragmentPlaybackPageModuleClipBinding
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder as a_2
import kotlinx.coroutines.launch
import playback.PlaybackModule

class ClipPlayerBinder(
	private val clipPlayer: ClipHolder,
	private val adapter: a_2<UiState.UiPlaybackModuleClip, FragmentPlaybackPageModuleClipBinding>,
) : (List<Any?>) -> Unit {

	override fun invoke(page: List<Any?>) {

		val clip = adapter.item.data
		val newUri = Uri.parse(clip.link)

		// A null player or media item fails the URI check and falls through to the run branch.
		val player = clipPlayer.playerView.player
			?.takeIf { newUri == it.currentMediaItem?.localConfiguration?.uri }
			?: run {
				Logger2.v { "newUri: $newUri, oldUri: ${clipPlayer.playerView.player?.currentMediaItem?.localConfiguration?.uri}" }
				// The !! throws if the provider has no player for this source type.
				clipPlayer.provider.getPlayer(VideoSourceType.PlaybackModule)!!
					.also { player ->
						clipPlayer.job = clipPlayer.scope.launch {
							with(ClipPlayerBindCoroutine(clipPlayer, player)) { run() }
						}
						player.addListener(
							PlayingChangeListener(
								clipPlayer,
							)
						)
						clipPlayer.playerView.player = player
						// stop returns the player to idle, so the prepare check below passes after
						// the new item is set.
						player.stop()
						player.setMediaItem(MediaItem.fromUri(newUri))
						if (player.playbackState == Player.STATE_IDLE) player.prepare()
						player.play()
					}
			}

		player.run {
			// Runs on both paths, so a reused player still refreshes the holder's clip.
			clipPlayer.clip = PlaybackModule.ClipModule(
				clip.module, clip.link,
				clip.title, clip.assignment
			)
		}

	}

}
