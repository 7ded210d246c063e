/*
 * Sets up the view holder for messages received from others. Each bind puts a long-click listener
 * on the row and reports the message if it is unread. It then draws the content with the item's
 * own link and expand settings and binds reactions and the avatar. The four constructor callbacks
 * are routed to the content view's expand, reply and long-press hooks.
 */
package com.brilaro.student.screens.chat

import android.view.View
import app.chat.ChatMessage
import app.chat.MessageContent
import app.chat.ui.ChatAccessState
import chatui.MessageLongClickListener
import com.brilaro.student.databinding.ViewChatMessageBinding
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

class MessageDelegateInit(
    private val onMessageClick: (ChatMessage) -> Unit,
    private val onDeleteAction: (ChatMessage) -> Unit,
    private val onReply: (ChatMessage, MessageContent.FileContent) -> Unit,
    private val onLongPress: (View, Boolean, ChatMessage, ChatAccessState) -> Unit,
) : Function1<AdapterDelegateViewBindingViewHolder<MessageItem.ReceivedMessage, ViewChatMessageBinding>, Unit> {

    override operator fun invoke(
        builder: AdapterDelegateViewBindingViewHolder<MessageItem.ReceivedMessage, ViewChatMessageBinding>
    ) {
        builder.bind {
            // The listener gets the whole holder and the same onLongPress callback, so pressing
            // the row and pressing the content reach the same handler.
            builder.binding.root.setOnLongClickListener(
                MessageLongClickListener(
                    onLongPress = onLongPress,
                    builder = builder
                )
            )
            // Messages not yet read are reported once they are bound
            if (!builder.item.read) {
                // Here the read report comes before the content is drawn, so onMessageClick runs
                // even if bindMessage later throws.
                onMessageClick(builder.item.message)
            }

            // Expand toggles call onDeleteAction. Reply passes the chosen file content along with
            // the message. Long press on the content sends the row root, the onCurrentTable flag,
            // the message and writeData, in the order of the four-argument callback.
            builder.binding.content.bindMessage(
                message = builder.item.message,
                tables = builder.item.tables,
                autoLink = builder.item.autoLink,
                showAvatar = builder.item.showAvatar,
                isMine = false,
                showTags = false,
                expanded = builder.item.expanded,
                onToggleExpand = { onDeleteAction(builder.item.message) },
                onReply = { fileContent -> onReply(builder.item.message, fileContent) },
                onLongPress = {
                    onLongPress(
                        builder.binding.root,
                        builder.item.onCurrentTable,
                        builder.item.message,
                        builder.item.writeData
                    )
                }
            )

            // Reactions are drawn from the message together with userNames, which supplies the
            // names to show.
            builder.binding.reactions.bind(builder.item.message, builder.item.userNames)
            if (builder.item.showAvatar) {
                builder.binding.image.bind(builder.item.userAvatarInfo)
                builder.binding.image.visibility = View.VISIBLE
            } else {
                // INVISIBLE keeps the avatar's width, so consecutive messages without an avatar
                // stay lined up with the first one.
                builder.binding.image.visibility = View.INVISIBLE
            }
        }
    }
}
