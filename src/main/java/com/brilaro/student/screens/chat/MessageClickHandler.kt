package com.brilaro.student.screens.chat

import com.brilaro.features.chat.entities.ChatMessageEntity
import com.brilaro.student.databinding.ViewChatMessageMyDeletedBinding
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

/**
 * Handles a click on a message in a chat view holder.
 *
 * @property viewHolder The view holder of the message.
 * @property onMessageClick The callback invoked with the clicked message.
 */
class MessageClickHandler(
    val viewHolder: AdapterDelegateViewBindingViewHolder<ChatItem.MyDeletedMessage, ViewChatMessageMyDeletedBinding>,
    val onMessageClick: (ChatMessageEntity) -> Unit
) : () -> Unit {
    /**
     * Reads the holder's item when the click happens, not when the handler was made. A recycled
     * holder therefore reports the message it shows now.
     */
    override fun invoke() {
        onMessageClick(viewHolder.item.message)
    }
}
