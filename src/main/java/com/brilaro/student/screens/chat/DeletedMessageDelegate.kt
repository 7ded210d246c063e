/*
 * Sets up the view holder for other users' deleted messages by handing all per-bind work to a
 * DeletedMessageBinder built from the holder and the delete callback.
 */
package com.brilaro.student.screens.chat

import app.chat.ChatMessage
import com.brilaro.student.databinding.ViewChatMessageDeletedBinding
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

class DeletedMessageDelegate(
    private val onDeleteAction: (ChatMessage) -> Unit
) : Function1<AdapterDelegateViewBindingViewHolder<MessageItem.DeletedOtherMessage, ViewChatMessageDeletedBinding>, Unit> {

    override operator fun invoke(
        builder: AdapterDelegateViewBindingViewHolder<MessageItem.DeletedOtherMessage, ViewChatMessageDeletedBinding>
    ) {
        // The binder is made once per holder setup and then reused for every bind of that holder.
        builder.bind(DeletedMessageBinder(builder, onDeleteAction))
    }
}
