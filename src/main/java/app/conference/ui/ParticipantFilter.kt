/*
 * Matches list entries that are UiState.UiClassDoc, ignoring the list and the position.
 */
package app.conference.ui

import app.screen.UiState

class ParticipantFilter : Function3<Any?, List<*>, Int, Boolean> {
    override fun invoke(item: Any?, list: List<*>, position: Int): Boolean {
        return item is UiState.UiClassDoc
    }
}
