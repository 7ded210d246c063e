/*
 * Gives the chat screen's fields, adapters and menu listeners the names the rest of this package
 * calls them by. Most members are one-line extension properties or typealiases that read or write
 * an existing member of ChatFragment, ChatMessage, EditMessageEntity or the channel and
 * participant data, so a write through one of them changes that same underlying field. The
 * listener classes carry the message menu's click actions: each runs its action, and the thread
 * and copy listeners then dismiss the PopupWindow they were given.
 */
package app.chat.ui

import android.view.View
import android.widget.PopupWindow
import app.chat.ChatMessage
import auth.UserDataRepository
import chatui.MessageActions
import com.brilaro.student.databinding.FragmentChatBinding
import com.brilaro.student.screens.chat.ChatFragment
import com.brilaro.student.screens.chat.ChatSidebarState
import com.brilaro.student.screens.chat.ChatViewModel
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter

/* The chat screen's members and listeners under the names the app.chat.ui parts use. */

/** The audience pager's adapter: one page per ChatSidebarState (channels, participants). */
class AudienceModeAdapter(delegates: Array<AdapterDelegate<List<ChatSidebarState>>>) :
    ListDelegationAdapter<List<ChatSidebarState>>(*delegates)

/**
 * Not a separate class: ChatItemDelegateList and AudienceModeAdapter are the same type and can be
 * used in place of each other.
 */
typealias ChatItemDelegateList = AudienceModeAdapter

/** The pages were replaced: all are drawn again. */
fun AudienceModeAdapter.refresh() = notifyDataSetChanged()

/** Hands a new list to the adapter's differ; the callback runs once it is committed. */
class ListSubmitter<T>(private val adapter: AsyncListDifferDelegationAdapter<T>) {
    // setItems hands the list to the adapter's async differ, and commitCallback may be null when
    // nothing has to run after the commit.
    fun submitList(list: List<T>, commitCallback: Runnable?) = adapter.setItems(list, commitCallback)
}

/**
 * A new ListSubmitter is built on every read, but it holds only the adapter, so every instance
 * drives the same differ.
 */
val <T> AsyncListDifferDelegationAdapter<T>.differ: ListSubmitter<T> get() = ListSubmitter(this)

/** The pending scroll to the newest message. */
var ChatFragment.scrollJob: kotlinx.coroutines.Job?
    get() = updateJob
    set(value) {
        // Writing only replaces ChatFragment.updateJob; the job stored there before is not
        // cancelled by this setter.
        updateJob = value
    }

/** The pending check for new messages after a list update. */
var ChatFragment.coroutineScope: kotlinx.coroutines.Job?
    get() = refreshJob
    set(value) {
        // Writing only replaces ChatFragment.refreshJob; any earlier job is left running unless
        // the caller cancels it.
        refreshJob = value
    }

/** The furthest message position the user has seen. */
var ChatFragment.selectedPosition: Int
    get() = lastPosition
    set(value) {
        // Reads and writes ChatFragment.lastPosition directly, so both names always show the same
        // value.
        lastPosition = value
    }

val ChatFragment.binding2: FragmentChatBinding get() = binding

/** What the message menu needs to know about the user. */
val ChatFragment.chatReactionsPopup: MessageActions get() = messageActions

/**
 * Each read builds a new ClipboardRepository from requireContext(), which throws while the
 * fragment is not attached.
 */
val ChatFragment.clipboardRepository: ClipboardRepository get() = ClipboardRepository(requireContext())

/** The sender's user name (e-mail), as the user's own is kept. */
val ChatMessage.author: String get() = userName

/**
 * Returns the repository's email member as it is, not its value; ChatChannelsUseCase reads the
 * value with get().
 */
val UserDataRepository.currentUserId get() = email

/** The edit's text before it was changed. */
val EditMessageEntity.text: String get() = current

/** The message edited (its content follows the typed text). */
val EditMessageEntity.message: ChatMessage get() = entity

/** An edit: the message as typed now, and its text before. */
typealias MessageEdit = EditMessageEntity

/** The same message with other content. */
fun ChatMessage.copy(content: app.chat.MessageContent): ChatMessage = ChatMessage(
    id, roomId, subType, userName, photo, date, read, vtgId, authorName, audience, thread, anonymous, reactions,
    content, parent, deleted,
)

/** The message menu's reaction buttons: the reaction is set, the menu closes. */
class ReactionLikeListener(private val onClick: (View) -> Unit) : View.OnClickListener {
    // The clicked view is passed on unchanged, and the lambda given at construction does all the
    // work.
    override fun onClick(view: View) = onClick.invoke(view)
}

/**
 * Works exactly like ReactionLikeListener, but is a separate type so each reaction button gets its
 * own listener class.
 */
class ReactionQuestionListener(private val onClick: (View) -> Unit) : View.OnClickListener {
    override fun onClick(view: View) = onClick.invoke(view)
}

/**
 * Only another name for EditMessageClickListener; no behaviour is added.
 */
typealias EditMessageListener = EditMessageClickListener

/**
 * Only another name for DeleteClickListener.
 */
typealias DeleteMessageListener = DeleteClickListener

/** "Reply in thread": the message becomes the one answered; the menu closes. */
class StartTopicListener(
    private val viewModel: ChatViewModel,
    private val message: ChatMessage,
    private val window: PopupWindow,
) : View.OnClickListener {
    /**
     * editingMessage is cleared before replyToMessage is set, so the two are never both set and
     * the composer does not edit another message while answering this one.
     */
    override fun onClick(view: View) {
        viewModel.editingMessage.value = null
        viewModel.replyToMessage.value = message
        // The window closes only after both view-model values are written.
        window.dismiss()
    }
}

/** Copy runs before the menu closes (as case 1 of MultiActionClickListener). */
class CopyMessageListener(private val copy: () -> Unit, private val window: PopupWindow) : View.OnClickListener {
    /**
     * The copy runs while the menu is still showing; if copy throws, the menu is not dismissed.
     */
    override fun onClick(view: View) {
        copy()
        window.dismiss()
    }
}

/** How many messages a channel holds (the starred channel's subtitle). */
val app.chat.ChatChannelData.messages: Int get() = participants

/** A reply thread in the audience list: its first message and how many replies are unread. */
data class ChatThreadData(val message: ChatMessage, val unread: Int)

/**
 * Holds the same function value as AudienceItemBindingFactory, typed as an inflater that takes the
 * LayoutInflater and the parent group.
 */
val AudienceItemInflater: (android.view.LayoutInflater, android.view.ViewGroup) -> com.brilaro.student.databinding.ViewChatAudienceItemBinding =
    AudienceItemBindingFactory

/** Choosing a participant starts a direct chat with them. */
val app.chat.ChatParticipantData.audience: app.chat.ChatAudience
    get() = app.chat.ChatAudience.Direct(participant.name.orEmpty(), participant.userId)

/**
 * Reads the participant's unread field directly.
 */
val app.chat.ChatParticipantData.unreadCount: Int get() = unread

/**
 * Reads userAvatarInfo directly, without building a new value.
 */
val app.chat.ChatParticipantData.avatar: avatar.UserAvatarInfo get() = userAvatarInfo

/**
 * Passes straight to bindAvatar.
 */
fun com.brilaro.student.views.UserAvatarView.setAvatar(avatarInfo: avatar.UserAvatarInfo) = bindAvatar(avatarInfo)
