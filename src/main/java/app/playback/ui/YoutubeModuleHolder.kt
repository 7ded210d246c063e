/*
 * Keeps the state that the binder, the state listener and the attach and detach callbacks share
 * for one view: a main-dispatcher coroutine scope, the player view, the module bound last and a
 * lazily created player listener.
 */
package app.playback.ui

import app.conference.ui.YouTubePlayerListener
import app.playback.repository.PlaybackModulesRepository
import com.brilaro.student.databinding.FragmentPlaybackPageModuleYoutubeBinding
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.options.IFramePlayerOptions
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import playback.PlaybackModule

class YoutubeModuleHolder(
  val playbackModulesRepository: PlaybackModulesRepository,
  binding: FragmentPlaybackPageModuleYoutubeBinding
) {
  val scope = CoroutineScope(Dispatchers.Main)
  val playerView: YouTubePlayerView = binding.youtubeView
  var currentModule: PlaybackModule.YouTubeModule? = null

  /**
   * On first access, automatic initialization is turned off and the view is initialized with this
   * listener. Options are controls 1 and rel, ccLoadPolicy and ivLoadPolicy 0, and a
   * YouTubeStateListener is registered. Later accesses return the same instance.
   */
  val player: YouTubePlayerListener by lazy {
    YouTubePlayerListener().also {
      playerView.enableAutomaticInitialization = false
      val options = IFramePlayerOptions.Builder()
          .controls(1)
          .rel(0)
          .ccLoadPolicy(0)
          .ivLoadPolicy(0)
          .build()
      playerView.initialize(it, options)
      playerView.addYouTubePlayerListener(YouTubeStateListener(this))
    }
  }
}
