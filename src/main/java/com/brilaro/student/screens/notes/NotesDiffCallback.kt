/*
 * Tells the list differ which notes list rows match: a row counts as the same only when it is
 * fully equal, and matching rows compare contents by label or id.
 */
package com.brilaro.student.screens.notes

import androidx.recyclerview.widget.DiffUtil
import com.brilaro.student.screens.notes.NotesListItem.Data
import com.brilaro.student.screens.notes.NotesListItem.TimeStamp

class NotesDiffCallback : DiffUtil.ItemCallback<NotesListItem>() {
    /**
     * Data classes compare every field, so a note whose text or time changes counts as one row
     * removed and another inserted, not as an in-place update.
     */
    override fun areItemsTheSame(oldItem: NotesListItem, newItem: NotesListItem) = oldItem == newItem
    override fun areContentsTheSame(oldItem: NotesListItem, newItem: NotesListItem) =
        if (oldItem is TimeStamp && newItem is TimeStamp) {
            oldItem.label == newItem.label
        } else if (oldItem is Data && newItem is Data) {
            oldItem.id == newItem.id
        } else {
            false
        }
}
