/*
 * Matches UiState.UiTableDoc items only; the list and the position are ignored.
 */
package app.conference.ui

import app.screen.UiState

class ListItemKindMatcher : (Any?, List<Any?>, Int) -> Boolean {
    override fun invoke(item: Any?, items: List<Any?>, pos: Int): Boolean {
        return item is UiState.UiTableDoc
    }
}
