/*
 * Matches only UiState.UiInstructorVideo items; the list and position are not read.
 */
package app.conference.ui

import app.screen.UiState

class PollItemPredicate2 : (Any?, List<*>, Int) -> Boolean {
    override fun invoke(item: Any?, list: List<*>, index: Int): Boolean {
        return item is UiState.UiInstructorVideo
    }
}
