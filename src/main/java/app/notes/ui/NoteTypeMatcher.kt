/*
 * Matches list items that are NotesListItem.Data; the list and position are ignored.
 */
package app.notes.ui

import com.brilaro.student.screens.notes.NotesListItem

internal class NoteTypeMatcher : (Any?, List<*>, Int) -> Boolean {
    override fun invoke(item: Any?, items: List<*>, position: Int): Boolean {
        return item is NotesListItem.Data
    }
}
