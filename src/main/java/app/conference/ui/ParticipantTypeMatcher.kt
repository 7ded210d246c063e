/*
 * A delegate type check that accepts only UiStudents items; the list and position arguments are
 * unused.
 */
package app.conference.ui

import app.screen.UiState.UiStudents

class ParticipantTypeMatcher : Function3<Any?, List<Any?>, Int, Boolean> {
    override fun invoke(item: Any?, items: List<Any?>, position: Int): Boolean {
        return item is UiStudents
    }
}
