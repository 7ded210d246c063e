/*
 * Binds one note row for an adapter-delegates view-binding holder: the timestamp, the text, a
 * throttled tap on the delete view that passes the note id to onItemClick, and a long press that
 * passes the row root and item.
 */
package com.brilaro.student.screens.notes

import android.view.View
import app.ui.util.setThrottledClickListener
import com.brilaro.student.databinding.ItemNoteBinding
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import org.joda.time.format.DateTimeFormat

class NoteAdapterDelegate (
    private val onItemClick: (Long) -> Unit,
    private val onItemLongClick: (View, NotesListItem.Data) -> Unit
): (AdapterDelegateViewBindingViewHolder<NotesListItem.Data, ItemNoteBinding>) -> Unit {

    override fun invoke(builder: AdapterDelegateViewBindingViewHolder<NotesListItem.Data, ItemNoteBinding>) {
        builder.bind {
            builder.apply {
                // u is the view binding, u() the bound item
                binding.apply {
                    // Only hours and minutes in 24-hour form are shown, for example 14:05; the
                    // date part of ts is dropped.
                    label.text = item.ts.toString(DateTimeFormat.forPattern("HH:mm"))
                    delete.setThrottledClickListener { onItemClick(item.id) }
                    // Returning true consumes the long press.
                    root.setOnLongClickListener { onItemLongClick(root, item); true }
                    content.text = item.text
                }
            }
        }
    }

}
