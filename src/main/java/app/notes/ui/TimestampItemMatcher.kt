/*
 * Matches list items that are NotesListItem.TimeStamp, ignoring the list and position arguments.
 */
package app.notes.ui

import com.brilaro.student.screens.notes.NotesListItem

internal class TimestampItemMatcher : (Any?, List<*>, Int) -> Boolean {
    override fun invoke(item: Any?, items: List<*>, position: Int): Boolean {
        return item is NotesListItem.TimeStamp
    }
}
