/*
 * Sets up the view holder for the user's own messages. Each bind puts a long-click listener on the
 * row and draws the content with isMine set to true. It then binds reactions and the avatar.
 * Unlike the received-message setup, it does not report unread items.
 */
package com.brilaro.student.screens.chat

import android.view.View
import app.chat.ChatMessage
import app.chat.ui.ChatAccessState
import chatui.MyMessageLongClickListener
import com.brilaro.student.databinding.ViewChatMessageMyBinding
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

class MyMessageDelegateInit(
    private val onMyMessageClick: (ChatMessage) -> Unit,
    private val onMyMessageReply: (ChatMessage) -> Unit,
    private val onLongPress: (View, Boolean, ChatMessage, ChatAccessState) -> Unit
) : Function1<AdapterDelegateViewBindingViewHolder<MessageItem.SentMessage, ViewChatMessageMyBinding>, Unit> {

    override operator fun invoke(
        builder: AdapterDelegateViewBindingViewHolder<MessageItem.SentMessage, ViewChatMessageMyBinding>
    ) {
        builder.bind {
            // A new listener is set on every bind and takes the holder, so a long press on a
            // recycled row acts on the message bound last.
            builder.binding.root.setOnLongClickListener(
                MyMessageLongClickListener(
                    onLongPress = onLongPress,
                    builder = builder
                )
            )
            val messageView =
                builder.binding.content

            // Expand toggles call onMyMessageClick and reply calls onMyMessageReply with the
            // message only. Long press sends canReply as its Boolean, where received messages send
            // onCurrentTable.
            messageView.bindMessage(
                message = builder.item.message,
                tables = builder.item.tables,
                autoLink = builder.item.autoLink,
                showAvatar = builder.item.showAvatar,
                isMine = true,
                showTags = false,
                expanded = builder.item.expanded,
                onToggleExpand = { onMyMessageClick(builder.item.message) },
                onReply = { onMyMessageReply(builder.item.message) },
                onLongPress = {
                    onLongPress(
                        builder.binding.root,
                        builder.item.canReply,
                        builder.item.message,
                        builder.item.writeData
                    )
                }
            )
            // Reactions are drawn the same way as for received messages, from the message and
            // userNames.
            builder.binding.reactions.bind(builder.item.message, builder.item.userNames)
            // INVISIBLE rather than GONE keeps the avatar's space, so the bubble does not shift
            // when the avatar is hidden.
            if (builder.item.showAvatar) {
                builder.binding.image.bind(builder.item.userAvatarInfo)
                builder.binding.image.visibility = View.VISIBLE
            } else {
                builder.binding.image.visibility = View.INVISIBLE
            }
        }
    }
}
