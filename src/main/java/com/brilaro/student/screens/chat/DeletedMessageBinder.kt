package com.brilaro.student.screens.chat

import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import chatui.DeletedMenuCallback
import chatui.DeletedReactionCallback
import com.brilaro.features.chat.entities.ChatMessageEntity
import com.brilaro.student.databinding.ViewChatMessageMyDeletedBinding
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

/**
 * Binds a deleted message to the views of the given view holder.
 *
 * @property viewHolder The holder containing the views of the deleted message.
 * @property onMessageClick The callback invoked when the message is clicked.
 */
class DeletedMessageBinder(
    val viewHolder: AdapterDelegateViewBindingViewHolder<ChatItem.MyDeletedMessage, ViewChatMessageMyDeletedBinding>,
    val onMessageClick: (ChatMessageEntity) -> Unit
) : (List<Any>) -> Unit {
    /**
     * Payloads are ignored, so every bind redraws the message and avatar in full.
     */
    override fun invoke(payloads: List<Any>) {
        viewHolder.binding.chatMessage.updateWithMessage(
            viewHolder.item.message,
            viewHolder.item.showContinuedMessage,
            false,
            viewHolder.item.showName,
            true,
            false,
            viewHolder.item.selected,
            MessageClickHandler(viewHolder, onMessageClick),
            DeletedReactionCallback,
            DeletedMenuCallback
        )

        val item = viewHolder.item

        // When the name is hidden, the avatar is made invisible rather than gone. It keeps its
        // space so continued messages stay aligned with the first one.
        when (item.showName) {
            true -> {
                viewHolder.binding.image.updateWithAvatar(item.avatar)
                viewHolder.binding.image.isVisible = true
            }

            else -> viewHolder.binding.image.isInvisible = true
        }
    }
}
