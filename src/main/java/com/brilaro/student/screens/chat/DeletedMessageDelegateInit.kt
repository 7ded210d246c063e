/*
 * Sets up the view holder for another user's deleted message. On each bind it draws the message
 * with links, tags, reply and long press turned off. It reports unread items through
 * onMessageClick and shows or hides the avatar. onDeleteClick is wired to the expand toggle.
 */
package com.brilaro.student.screens.chat

import android.view.View
import app.chat.ChatMessage
import app.chat.ui.NoOpActionHandler
import app.chat.ui.NoOpCallback
import com.brilaro.student.databinding.ViewChatMessageDeletedBinding
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

class DeletedMessageDelegateInit(
    private val onMessageClick: (ChatMessage) -> Unit,
    private val onDeleteClick: (ChatMessage) -> Unit
) : Function1<AdapterDelegateViewBindingViewHolder<MessageItem.DeletedOtherMessage, ViewChatMessageDeletedBinding>, Unit> {

    override operator fun invoke(
        builder: AdapterDelegateViewBindingViewHolder<MessageItem.DeletedOtherMessage, ViewChatMessageDeletedBinding>
    ) {
        // The block runs on every bind, so builder.item is read again each time instead of being
        // captured at setup.
        builder.bind {
            val messageView =
                builder.binding.content

            // Expanding or collapsing calls onDeleteClick with the message. Reply and long press
            // get no-op handlers, so a deleted message offers neither action.
            messageView.bindMessage(
                message = builder.item.message,
                tables = builder.item.tables,
                autoLink = false,
                showAvatar = builder.item.showAvatar,
                isMine = false,
                showTags = false,
                expanded = builder.item.expanded,
                onToggleExpand = { onDeleteClick(builder.item.message) },
                onReply = NoOpActionHandler,
                onLongPress = NoOpCallback
            )

            // Messages not yet read are reported once they are bound
            if (!builder.item.read) {
                onMessageClick(builder.item.message)
            }
            // INVISIBLE keeps the avatar's space in the layout, so rows without an avatar keep the
            // same indent as rows with one.
            if (builder.item.showAvatar) {
                builder.binding.image.bind(builder.item.userAvatarInfo)
                builder.binding.image.visibility = View.VISIBLE
            } else {
                builder.binding.image.visibility = View.INVISIBLE
            }
        }
    }
}
