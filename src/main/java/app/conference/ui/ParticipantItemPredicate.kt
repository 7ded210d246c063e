/*
 * Matches only UiState.UiInstructorMiro items; the list and position are not read.
 */
package app.conference.ui

import app.screen.UiState

class ParticipantItemPredicate : (Any?, List<*>, Int) -> Boolean {
    override fun invoke(item: Any?, list: List<*>, index: Int): Boolean {
        return item is UiState.UiInstructorMiro
    }
}
