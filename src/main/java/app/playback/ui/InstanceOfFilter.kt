/*
 * Matches only YouTube playback module states and ignores the list and index arguments.
 */
package app.playback.ui

import app.screen.UiState

class InstanceOfFilter: (Any?, List<Any>, Int) -> Boolean {
    override fun invoke(item: Any?, items: List<Any>, i: Int): Boolean {
        return item is UiState.UiPlaybackModuleYoutube
    }
}
