/*
 * Binding views and chat data fields get extension properties under other names, all plain getters
 * that hold no state. The delegate factories turn the screen's callbacks into adapter delegates.
 * The delegate for the user's own deleted messages binds its row directly, while the others
 * forward to shared init functions. Each row's tap, read and long-press handling therefore depends
 * on which callback lands in which parameter of those init functions.
 */
package com.brilaro.student.screens.chat

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.appcompat.widget.SwitchCompat
import app.chat.ChatAudience
import app.chat.ChatChannelData
import app.chat.ChatMessage
import app.chat.ChatParticipantData
import app.chat.ChatParticipantsData
import com.brilaro.student.databinding.ViewAudienceModeBinding
import app.chat.ui.ChatAccessState
import chatui.MyMessageMenuAction
import chatui.MyMessageReactionAction
import chatui.OtherMessageMenuAction
import chatui.OtherMessageReactionAction
import com.brilaro.student.databinding.FragmentChatBinding
import com.brilaro.student.databinding.ViewChatMessageMyDeletedBinding
import com.google.android.material.tabs.TabLayout
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

/* The chat screen's row delegates and views under the names ChatFragment uses. */

val FragmentChatBinding.audienceSwitch: SwitchCompat get() = anonymous
/**
 * These getters read the generated binding's field on every access, so a changed layout id only
 * needs changing on this side.
 */
val FragmentChatBinding.recyclerView: RecyclerView get() = recycler
val FragmentChatBinding.tabs: TabLayout get() = tabsIndicator
/**
 * The start and end safe guide lines are what the screen uses to pad its top and bottom.
 */
val FragmentChatBinding.statusBarSpace: View get() = startSafeGuideLine
val FragmentChatBinding.footerSpace: View get() = endSafeGuideLine

val ViewAudienceModeBinding.list: RecyclerView get() = recycler

/** A channel is known by its audience. */
val ChatChannelData.id: ChatAudience get() = audience

/**
 * The instructor slot is nullable: participantsData fills it with the first ProfRole participant,
 * or null when there is none. The co-instructor and student lists may be empty.
 */
val ChatParticipantsData.tutor: ChatParticipantData? get() = instructor
val ChatParticipantsData.cohosts: List<ChatParticipantData> get() = coInstructor
val ChatParticipantsData.participants: List<ChatParticipantData> get() = students

/** Day dividers. */
val DividerDelegate = TimestampDelegate

/** The user's own deleted messages: a tap opens or closes the row. */
class MyDeletedMessageDelegate(
    private val onExpand: (ChatMessage) -> Unit,
) : (AdapterDelegateViewBindingViewHolder<MessageItem.DeletedMyMessage, ViewChatMessageMyDeletedBinding>) -> Unit {
    /**
     * The adapter-delegate DSL calls this once to install the bind block. The block then runs each
     * time a row is bound and reads builder.item for the item currently bound, so a recycled row
     * shows its new message.
     */
    override fun invoke(builder: AdapterDelegateViewBindingViewHolder<MessageItem.DeletedMyMessage, ViewChatMessageMyDeletedBinding>) {
        builder.bind {
            // For the user's own deleted messages, links and tags are off and isMine is true, so
            // the row keeps to the trailing edge. Reply and long press do nothing; only the expand
            // toggle reaches the screen, through onExpand with the row's message.
            builder.binding.content.bindMessage(
                message = builder.item.message,
                tables = builder.item.tables,
                autoLink = false,
                showAvatar = builder.item.showAvatar,
                isMine = true,
                showTags = false,
                expanded = builder.item.expanded,
                onToggleExpand = { onExpand(builder.item.message) },
                onReply = {},
                onLongPress = {},
            )
            // The avatar shows only on the message that starts a group. INVISIBLE rather than GONE
            // keeps its space, so the rows of a group line up under the first one.
            if (builder.item.showAvatar) {
                // The avatar info is bound before the view is made visible, so a recycled row
                // never shows the previous sender's picture.
                builder.binding.image.bind(builder.item.userAvatarInfo)
                builder.binding.image.visibility = View.VISIBLE
            } else {
                builder.binding.image.visibility = View.INVISIBLE
            }
        }
    }
}

/** Others' deleted messages: shown ones are read, a tap opens or closes the row. */
fun DeletedMessageDelegate(onRead: (ChatMessage) -> Unit, onExpand: (ChatMessage) -> Unit) =
    DeletedMessageDelegateInit(onRead, onExpand)

/**
 * The user's own messages: a tap opens or closes the reply, the file is downloaded, a long press
 * opens the reactions and actions menu.
 */
fun MyMessageDelegate(
    onFile: MyMessageMenuAction,
    onExpand: (ChatMessage) -> Unit,
    onReaction: MyMessageReactionAction,
    onLongPress: (View, Boolean, ChatMessage, ChatAccessState) -> Unit,
) = MyMessageDelegateInit(onExpand, onFile, onLongPress)

/**
 * Others' messages: shown ones are read, a tap opens or closes the reply, the file is downloaded,
 * a long press opens the reactions and actions menu.
 */
fun OtherMessageDelegate(
    onFile: OtherMessageMenuAction,
    onRead: OtherMessageReactionAction,
    onLongPress: (View, Boolean, ChatMessage, ChatAccessState) -> Unit,
) = MessageDelegateInit(onRead, onFile::expand, onFile, onLongPress)
