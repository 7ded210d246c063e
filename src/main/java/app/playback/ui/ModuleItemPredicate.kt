package app.playback.ui

import app.screen.UiState

// Decides whether an adapter item is handled by this delegate.
class ModuleItemPredicate : (Any?, List<Any?>, Int) -> Boolean {
  /**
   * Accepts only playback video items.
   */
  override fun invoke(item: Any?, list: List<Any?>, position: Int): Boolean = item is UiState.UiPlaybackVideo
}
