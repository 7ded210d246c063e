/*
 * Sets up each YouTube module view holder. It creates one YoutubeModuleHolder from the repository
 * and the binding. It registers attach and detach callbacks that share that holder, and it uses
 * YoutubeModuleBinder for every bind.
 */
package app.playback.ui

import app.screen.UiState
import com.brilaro.student.databinding.FragmentPlaybackPageModuleYoutubeBinding
import app.playback.repository.PlaybackModulesRepository
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

class YoutubeModuleDelegate(
  val repository: PlaybackModulesRepository
) : (
  AdapterDelegateViewBindingViewHolder<UiState.UiPlaybackModuleYoutube,
      FragmentPlaybackPageModuleYoutubeBinding>
) -> Unit {
  override fun invoke(
    builder: AdapterDelegateViewBindingViewHolder<UiState.UiPlaybackModuleYoutube,
        FragmentPlaybackPageModuleYoutubeBinding>
  ) {
    // The holder is created once per view holder, so later binds of the same view reuse its player
    // and current module.
    val moduleHolder = YoutubeModuleHolder(repository, builder.binding)
    builder.onViewAttachedToWindow(YoutubeListenerRegistrar(moduleHolder))
    builder.onViewDetachedFromWindow(ModuleRecycler(moduleHolder))
    builder.bind(YoutubeModuleBinder(moduleHolder, builder))
  }
}
