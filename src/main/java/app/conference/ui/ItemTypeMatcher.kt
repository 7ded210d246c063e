/*
 * A delegate type check that matches UiPanel items only; the list and position are ignored.
 */
package app.conference.ui

import app.screen.UiState.UiPanel

class ItemTypeMatcher : Function3<Any?, List<Any?>, Int, Boolean> {
    override fun invoke(item: Any?, items: List<Any?>, position: Int): Boolean {
        return item is UiPanel
    }
}
