package com.brilaro.student.screens.notes

import com.brilaro.student.databinding.ViewChatTimestampBinding
import jl.a_2

/**
 * Stateless, so a single object instance is shared by every timestamp header row.
 */
object TimestampAdapterDelegate : (a_2<NotesListItem.TimeStampHeader, ViewChatTimestampBinding>) -> Unit {

    override fun invoke(builder: a_2<NotesListItem.TimeStampHeader, ViewChatTimestampBinding>) {
        builder.t {
            builder.apply {
                // The header shows its precomputed label text as is, with no formatting done here.
                u.label.text = u().label
            }
        }
    }

}
