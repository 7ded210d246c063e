/*
 * Binds timestamp rows by writing the item's label into the text view on each bind. It holds no
 * callbacks or state, so a single object can serve every adapter that uses it.
 */
package com.brilaro.student.screens.chat

import com.brilaro.student.databinding.ViewChatTimestampBinding
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

object TimestampDelegate : Function1<AdapterDelegateViewBindingViewHolder<MessageItem.TimeStampItem, ViewChatTimestampBinding>, Unit> {

    override operator fun invoke(
        builder: AdapterDelegateViewBindingViewHolder<MessageItem.TimeStampItem, ViewChatTimestampBinding>
    ) {
        builder.bind {
            builder.binding.label.text = builder.item.label
        }
    }
}
