/*
 * Every function here forwards its arguments unchanged, and each binding gets the avatar view
 * under the single name image. The rows can therefore bind the avatar, the reactions and the
 * message the same way on every row kind. bindMessage maps each row-side parameter to exactly one
 * ChatMessageView parameter; for example, showTags drives collapsing and onReply receives the file
 * to download.
 */
package com.brilaro.student.screens.chat

import app.chat.ChatMessage
import app.chat.MessageContent
import avatar.UserAvatarInfo
import com.brilaro.student.databinding.ViewChatMessageBinding
import com.brilaro.student.databinding.ViewChatMessageDeletedBinding
import com.brilaro.student.databinding.ViewChatMessageMyBinding
import com.brilaro.student.databinding.ViewChatMessageMyDeletedBinding
import com.brilaro.student.views.ChatMessageView
import com.brilaro.student.views.ChatReactionsView
import com.brilaro.student.views.UserAvatarView

/* The message rows' views and binds under the names the row delegates use. */

val ViewChatMessageBinding.image: UserAvatarView get() = avatarImage
/**
 * Four binding types share one name, and each points at its own layout's avatarImage.
 */
val ViewChatMessageMyBinding.image: UserAvatarView get() = avatarImage
val ViewChatMessageDeletedBinding.image: UserAvatarView get() = avatarImage
val ViewChatMessageMyDeletedBinding.image: UserAvatarView get() = avatarImage

/**
 * This is a rename only: bindAvatar receives the same UserAvatarInfo.
 */
fun UserAvatarView.bind(avatarInfo: UserAvatarInfo) = bindAvatar(avatarInfo)

/**
 * The map of user names goes straight to bindReactions with the message.
 */
fun ChatReactionsView.bind(message: ChatMessage, userNames: Map<String, String>) = bindReactions(message, userNames)

/**
 * [ChatMessageView.bindMessage] as the rows call it: the user's own messages keep to the trailing
 * edge, the sender details show on the first message of a group (the one with the avatar), tagged
 * rows collapse a file to one line, and the reply toggle, file download and long press go to the row.
 */
fun ChatMessageView.bindMessage(
    message: ChatMessage,
    tables: Map<String, String>,
    autoLink: Boolean,
    showAvatar: Boolean,
    isMine: Boolean,
    showTags: Boolean,
    expanded: Boolean,
    onToggleExpand: () -> Unit,
    onReply: (MessageContent.FileContent) -> Unit,
    onLongPress: () -> Unit,
) = bindMessage(
    message = message,
    tableNames = tables,
    canTapOnContent = autoLink,
    shouldShowDetails = showAvatar,
    alwaysHighlightAudience = isMine,
    shouldCollapse = showTags,
    isRepliedMessageExpanded = expanded,
    expand = onToggleExpand,
    download = onReply,
    longClick = onLongPress,
)
