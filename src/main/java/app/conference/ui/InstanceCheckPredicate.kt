/*
 * Delegate matcher that accepts an item only when it is a UiState.UiVeldaTro; the list and
 * position are ignored.
 */
package app.conference.ui

import app.screen.UiState

class InstanceCheckPredicate : Function3<Any?, List<*>, Int, Boolean> {

    override fun invoke(item: Any?, items: List<*>, position: Int): Boolean {
        return item is UiState.UiVeldaTro
    }

}
