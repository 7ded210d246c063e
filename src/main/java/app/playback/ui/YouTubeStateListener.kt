/*
 * Relays YouTube player events for the holder's current module to the playback modules repository.
 * Playing, paused and per-second progress are recorded against the module's assignment, each in a
 * coroutine launched on the holder's main scope. When no module is current, these updates are
 * skipped. A cued video gets a play/pause action.
 */
package app.playback.ui

import app.conference.ui.YoutubePlayPauseAction
import app.log.Logger2
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import kotlinx.coroutines.launch

class YouTubeStateListener(val holder: YoutubeModuleHolder) : AbstractYouTubePlayerListener() {

  override fun onReady(youTubePlayer: YouTubePlayer) {
    Logger2.d("onReady")
  }

  override fun onStateChange(youTubePlayer: YouTubePlayer, state: PlayerConstants.PlayerState) {
    // Only PLAYING, VIDEO_CUED and PAUSED are handled here, and all other states are ignored.
    if (state == PlayerConstants.PlayerState.PLAYING) {
      holder.currentModule?.let {
        holder.scope.launch {
          holder.playbackModulesRepository.updateYoutubePlaying(it.assignment)
        }
      }
    } else if (state == PlayerConstants.PlayerState.VIDEO_CUED) {
      holder.player.whenPlayerReady(YoutubePlayPauseAction(true))
    } else if (state == PlayerConstants.PlayerState.PAUSED) {
      holder.currentModule?.let {
        holder.scope.launch {
          holder.playbackModulesRepository.updateYoutubePaused(it.assignment)
        }
      }
    }
  }

  override fun onVideoDuration(youTubePlayer: YouTubePlayer, duration: Float) {
    super.onVideoDuration(youTubePlayer, duration)
  }

  override fun onCurrentSecond(youTubePlayer: YouTubePlayer, second: Float) {
    super.onCurrentSecond(youTubePlayer, second)
    // This runs on every progress tick, so each tick launches its own repository update with the
    // current second.
    holder.currentModule?.let {
      holder.scope.launch {
        holder.playbackModulesRepository.updateYoutubeProgress(it.assignment, second)
      }
    }
  }
}
