/*
 * Matches UiState.UiClasswideScreen items only; the list and the position play no part.
 */
package app.conference.ui

import app.screen.UiState

class ListItemTypeMatcher : (Any?, List<Any?>, Int) -> Boolean {
    override fun invoke(item: Any?, items: List<Any?>, pos: Int): Boolean {
        return item is UiState.UiClasswideScreen
    }
}
