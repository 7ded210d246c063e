/*
 * Matches only UiPlaybackModuleClip items and ignores the list and position arguments.
 */
package app.playback.ui

import app.screen.UiState

object PlaybackInfoPredicate : (UiState, List<UiState>, Int) -> Boolean {
    override fun invoke(
        item: UiState,
        list: List<UiState>,
        position: Int,
    ): Boolean =
        item is UiState.UiPlaybackModuleClip
}
