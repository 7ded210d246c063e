/*
 * Matches only UiState.UiPlaybackList items; the list and position are ignored.
 */
package app.playback.ui

import app.screen.UiState

object ProgressItemFilter : (Any?, List<Any>, Int) -> Boolean {
	override fun invoke(any: Any?, list: List<Any>, i: Int): Boolean {
		return any is UiState.UiPlaybackList
	}
}
