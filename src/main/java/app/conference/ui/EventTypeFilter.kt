/*
 * Item filter that accepts only UiState.UiInstructorPDF items and ignores the list and position
 * arguments.
 */
package app.conference.ui

import app.screen.UiState

internal class EventTypeFilter : Function3<Any?, List<Any?>, Int, Boolean> {
    override fun invoke(item: Any?, items: List<Any?>, position: Int): Boolean =
       (item is UiState.UiInstructorPDF)

}
