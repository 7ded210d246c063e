/*
 * Binds a YouTube module item to the holder's player. It compares the normalized URL of the module
 * bound last with the item's URL. A changed URL cues the new video from position 0. An unchanged
 * URL runs VideoUrlFetcher with a ReadyStateAction. The item is then stored as the current module.
 */
package app.playback.ui

import app.conference.ui.VideoUrlFetcher
import app.conference.ui.YoutubeCueAction
import app.screen.UiState
import com.brilaro.student.databinding.FragmentPlaybackPageModuleYoutubeBinding
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import playback.PlaybackModule
import util.normalizeUrl

class YoutubeModuleBinder(
  val moduleHolder: YoutubeModuleHolder,
  val binderDsl: AdapterDelegateViewBindingViewHolder<UiState.UiPlaybackModuleYoutube,
      FragmentPlaybackPageModuleYoutubeBinding>
) : (List<Any?>) -> Unit {
  override fun invoke(list: List<Any?>) {
    val data: PlaybackModule.YouTubeModule = binderDsl.item.data
    with(moduleHolder) {
      // normalizeUrl falls back to the raw URL when it returns null, and this value is null when
      // nothing has been bound yet.
      val newPlayerId = currentModule?.url?.let { it.normalizeUrl() ?: it }
      val modulePlayerId = data.url.let { it.normalizeUrl() ?: it }
      // Cue the video only when its URL changed since the last bind.
      if (newPlayerId != modulePlayerId) {
        player.whenPlayerReady(YoutubeCueAction(data.url, player, 0f, NoOpAction))
      } else {
        player.whenPlayerReady(VideoUrlFetcher(ReadyStateAction(this)))
      }
      // currentModule is replaced only after the comparison, so the next bind compares against
      // this item.
      currentModule = PlaybackModule.YouTubeModule(
          module = data.module, url = data.url, title = data.title,
          assignment = data.assignment)
    }
  }
}
