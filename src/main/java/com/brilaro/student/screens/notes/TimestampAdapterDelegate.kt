/*
 * Binds a timestamp separator row by copying the item's ready-made label into the label view; as
 * an object, a single stateless instance serves every row.
 */
package com.brilaro.student.screens.notes

import com.brilaro.student.databinding.ViewChatTimestampBinding
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

object TimestampAdapterDelegate : (AdapterDelegateViewBindingViewHolder<NotesListItem.TimeStamp, ViewChatTimestampBinding>) -> Unit {

    override fun invoke(builder: AdapterDelegateViewBindingViewHolder<NotesListItem.TimeStamp, ViewChatTimestampBinding>) {
        builder.bind {
            builder.apply {
                binding.label.text = item.label
            }
        }
    }

}
