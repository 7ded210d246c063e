/*
 * Adapter-delegate predicate that accepts only UiState.UiVideoClip items and ignores the list and
 * position.
 */
package app.conference.ui

import app.screen.UiState

class BelraTraItemPredicate:(Any?, List<*>, Int) -> Boolean{
    override fun invoke(item: Any?, list: List<*>, i: Int): Boolean {
        return item is UiState.UiVideoClip
    }
}
