package com.brilaro.student.screens.notes

import android.view.View
import app.chat.ui.MultiActionClickListener
import app.ui.util.ViewUtils
import com.brilaro.student.databinding.ItemNoteBinding
import jl.a_2
import notes.NoteLongClickListener
import org.joda.time.format.DateTimeFormat

/**
 * Binds one note row: the time label, its text, a delete action and a long-press action.
 */
class NoteAdapterDelegate (
    private val onItemClick: (Long) -> Unit,
    private val onItemLongClick: (View, NotesListItem.NoteEntry) -> Unit
): (a_2<NotesListItem.NoteEntry, ItemNoteBinding>) -> Unit {

    override fun invoke(builder: a_2<NotesListItem.NoteEntry, ItemNoteBinding>) {
        builder.t {
            builder.apply {
                // u is the view binding, u() the bound item
                u.apply {
                    // The pattern gives 24-hour hours and minutes, so a note at 14:05 shows
                    // "14:05" and the date part is dropped.
                    label.text = u().timestamp.toString(DateTimeFormat.forPattern("HH:mm"))
                    // The delete icon gets a throttled listener, so rapid repeated taps do not
                    // fire onItemClick several times for one note.
                    ViewUtils.setThrottledClickListener(delete, MultiActionClickListener(2, onItemClick, builder))
                    root.setOnLongClickListener(NoteLongClickListener(onItemLongClick, builder, 0))
                    content.text = u().text
                }
            }
        }
    }

}
