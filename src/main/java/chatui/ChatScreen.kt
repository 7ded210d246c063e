/*
 * Gives ChatFragment's adapter-delegate pieces their names. The audience pager and each
 * message-row kind get a binding inflater, a layout-inflater source and an item matcher; together
 * these tell the delegate library how to build a row and which list items it takes. The matchers
 * test only the item's subtype, ignoring the list and position, so each matcher claims one
 * subtype. The callback classes read fragment.viewModel at call time and pass a message to
 * markRead, expand or the share repository's download.
 */
package chatui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.viewModelScope
import app.chat.ChatMessage
import app.chat.MessageContent
import app.chat.ui.AnonymousToggleHandler
import app.chat.ui.AudienceModeAdapter
import app.chat.ui.AudienceModeBindingFactory
import app.chat.ui.ChatCheckListener
import app.chat.ui.ChatScrollListener
import app.chat.ui.ChatTabConfigurator
import app.chat.ui.CurrentMessageData
import app.chat.ui.DeletedMessageViewBinder
import app.chat.ui.FragmentParentInflater
import app.chat.ui.MessageSendHandler
import app.chat.ui.ReactionPopupAction
import app.chat.ui.ReplyBannerRenderer
import app.chat.ui.deletedMessage
import auth.UserDataRepository
import com.brilaro.student.databinding.ViewAudienceModeBinding
import com.brilaro.student.databinding.ViewChatMessageBinding
import com.brilaro.student.databinding.ViewChatMessageDeletedBinding
import com.brilaro.student.databinding.ViewChatMessageMyBinding
import com.brilaro.student.databinding.ViewChatMessageMyDeletedBinding
import com.brilaro.student.databinding.ViewChatTimestampBinding
import com.brilaro.student.screens.chat.ChatFragment
import com.brilaro.student.screens.chat.ChatSidebarState
import com.brilaro.student.screens.chat.MessageItem
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Lambda

/* The chat screen's parts under the names ChatFragment builds them by. */

/** The audience lists' unread badges. */
typealias ChatListener = app.chat.ui.ChatBadgeFormatter

/** Who the user is, for the message menu (own messages can be edited and deleted). */
class MessageActions(val userDataRepository: UserDataRepository)

/** Choosing an audience: messages go there, the input is cleared. */
typealias AudienceSelectAction = MessageSendHandler

/** The audience pager: the channels page and the participants page. */
typealias AudienceTabsAdapter = AudienceModeAdapter

/**
 * An alias with no behaviour of its own; all tab setup is ChatTabConfigurator's.
 */
typealias AudienceTabConfiguration = ChatTabConfigurator

/** The anonymous switch: the user's changes go to the view model. */
typealias AudienceSwitchListener = ChatCheckListener

/** The anonymous switch follows the view model (without calling its own listener). */
typealias AudienceModeObserver = AnonymousToggleHandler

/**
 * An alias for the message list's scroll listener; the behaviour lives in ChatScrollListener.
 */
typealias MessagesScrollListener = ChatScrollListener

/** The long press on a message: its reactions and actions menu. */
typealias ReactionsPopupAction = ReactionPopupAction

/** The audience pages as the view model lists them; a direct chat shows the participants page. */
typealias AudienceTabsObserver = app.chat.ui.ChatListPageUpdater

/**
 * Both audience pages use the same AudienceModeBindingFactory, so the channels and participants
 * rows share the ViewAudienceModeBinding layout and differ only by matcher.
 */
val ChannelsBindingInflater: (LayoutInflater, ViewGroup) -> ViewAudienceModeBinding = AudienceModeBindingFactory
/**
 * Every delegate here gets its LayoutInflater from FragmentParentInflater, given the parent
 * ViewGroup.
 */
val ChannelsLayoutInflater: (ViewGroup) -> LayoutInflater = FragmentParentInflater
val ParticipantsBindingInflater: (LayoutInflater, ViewGroup) -> ViewAudienceModeBinding = AudienceModeBindingFactory
val ParticipantsLayoutInflater: (ViewGroup) -> LayoutInflater = FragmentParentInflater

/**
 * Lambda's arity is what getArity reports; invoke takes three arguments (item, list and position),
 * and only the item is tested.
 */
class ChannelsItemMatcher(arity: Int) : Lambda<Boolean>(arity), (ChatSidebarState, List<ChatSidebarState>, Int) -> Boolean {
    override fun invoke(item: ChatSidebarState, items: List<ChatSidebarState>, position: Int) = item is ChatSidebarState.Channels
}

/**
 * Mirrors ChannelsItemMatcher for the participants page; which page a ChatSidebarState yields
 * depends only on its subtype.
 */
class ParticipantsItemMatcher(arity: Int) : Lambda<Boolean>(arity), (ChatSidebarState, List<ChatSidebarState>, Int) -> Boolean {
    override fun invoke(item: ChatSidebarState, items: List<ChatSidebarState>, position: Int) = item is ChatSidebarState.Participants
}

/* The message list's rows: day dividers, deleted messages (own and others'), own and others' messages. */

val DividerBindingInflater: (LayoutInflater, ViewGroup) -> ViewChatTimestampBinding =
    { inflater, parent -> ViewChatTimestampBinding.inflate(inflater, parent, false) }
val MyDeletedBindingInflater: (LayoutInflater, ViewGroup) -> ViewChatMessageMyDeletedBinding = DeletedMessageViewBinder
val DeletedBindingInflater: (LayoutInflater, ViewGroup) -> ViewChatMessageDeletedBinding = deletedMessage
/**
 * attachToRoot is false because RecyclerView adds the row view itself; attaching it here as well
 * would give the view a parent twice and throw.
 */
val MyMessageBindingInflater: (LayoutInflater, ViewGroup) -> ViewChatMessageMyBinding =
    { inflater, parent -> ViewChatMessageMyBinding.inflate(inflater, parent, false) }
/**
 * Received messages use ViewChatMessageBinding and sent ones use ViewChatMessageMyBinding;
 * MyMessageItemMatcher and OtherMessageItemMatcher route each MessageItem to the matching row.
 */
val OtherMessageBindingInflater: (LayoutInflater, ViewGroup) -> ViewChatMessageBinding =
    { inflater, parent -> ViewChatMessageBinding.inflate(inflater, parent, false) }

/**
 * All five row delegates share FragmentParentInflater; only the binding inflater and the matcher
 * tell the rows apart.
 */
val DividerLayoutInflater: (ViewGroup) -> LayoutInflater = FragmentParentInflater
val MyDeletedLayoutInflater: (ViewGroup) -> LayoutInflater = FragmentParentInflater
val DeletedLayoutInflater: (ViewGroup) -> LayoutInflater = FragmentParentInflater
val MyMessageLayoutInflater: (ViewGroup) -> LayoutInflater = FragmentParentInflater
val OtherMessageLayoutInflater: (ViewGroup) -> LayoutInflater = FragmentParentInflater

/**
 * Only the item's type is tested, never its neighbours or position, so two dividers in a row both
 * render.
 */
class DividerItemMatcher(arity: Int) : Lambda<Boolean>(arity), (MessageItem, List<MessageItem>, Int) -> Boolean {
    override fun invoke(item: MessageItem, items: List<MessageItem>, position: Int) = item is MessageItem.TimeStampItem
}

/**
 * DeletedMyMessage and DeletedOtherMessage are distinct subtypes, so a deleted message picks its
 * row by who sent it.
 */
class MyDeletedItemMatcher(arity: Int) : Lambda<Boolean>(arity), (MessageItem, List<MessageItem>, Int) -> Boolean {
    override fun invoke(item: MessageItem, items: List<MessageItem>, position: Int) = item is MessageItem.DeletedMyMessage
}

class DeletedItemMatcher(arity: Int) : Lambda<Boolean>(arity), (MessageItem, List<MessageItem>, Int) -> Boolean {
    override fun invoke(item: MessageItem, items: List<MessageItem>, position: Int) = item is MessageItem.DeletedOtherMessage
}

/**
 * SentMessage takes the own-message row; a MessageItem subtype that none of these matchers accepts
 * would have no row.
 */
class MyMessageItemMatcher(arity: Int) : Lambda<Boolean>(arity), (MessageItem, List<MessageItem>, Int) -> Boolean {
    override fun invoke(item: MessageItem, items: List<MessageItem>, position: Int) = item is MessageItem.SentMessage
}

class OtherMessageItemMatcher(arity: Int) : Lambda<Boolean>(arity), (MessageItem, List<MessageItem>, Int) -> Boolean {
    override fun invoke(item: MessageItem, items: List<MessageItem>, position: Int) = item is MessageItem.ReceivedMessage
}

/** A row of another's deleted message was shown: it is read. */
class DeletedMessageCallback(private val fragment: ChatFragment) : (ChatMessage) -> Unit {
    /**
     * Each invocation calls markRead once with the whole ChatMessage; nothing here checks earlier
     * reads, so a row shown twice marks its message twice.
     */
    override fun invoke(message: ChatMessage) = fragment.viewModel.markRead(message)
}

/** The file of one of the user's own messages: it is downloaded. */
class MyMessageMenuAction(private val fragment: ChatFragment) : (ChatMessage) -> Unit {
    /**
     * The download runs in viewModelScope, so leaving the chat screen does not cancel it; that
     * scope ends only when the view model is cleared.
     */
    override fun invoke(message: ChatMessage) {
        fragment.viewModel.viewModelScope.launch { fragment.viewModel.shareRepository.download(message) }
    }
}

/** A reaction on one of the user's own messages (the row's reactions view takes none: unused). */
class MyMessageReactionAction(val fragment: ChatFragment)

/** Another's message: its reply thread opens and closes; its file is downloaded. */
class OtherMessageMenuAction(private val fragment: ChatFragment) : (ChatMessage, MessageContent.FileContent) -> Unit {
    /**
     * Downloads through the same shareRepository.download(message) call as own messages, passing
     * the whole message, in viewModelScope.
     */
    override fun invoke(message: ChatMessage, file: MessageContent.FileContent) {
        fragment.viewModel.viewModelScope.launch { fragment.viewModel.shareRepository.download(message) }
    }

    /**
     * Opening or closing the thread is the view model's work; this forwards the message to expand.
     */
    fun expand(message: ChatMessage) = fragment.viewModel.expand(message)
}

/** Another's message was shown: it is read. */
class OtherMessageReactionAction(private val fragment: ChatFragment) : (ChatMessage) -> Unit {
    /**
     * The same markRead call as DeletedMessageCallback, for received messages that are not
     * deleted.
     */
    override fun invoke(message: ChatMessage) = fragment.viewModel.markRead(message)
}

/** The send button shows only while the input holds more than blanks; an edit follows the text. */
typealias MessageTextWatcher = app.chat.ui.MessageInputWatcher

/** The reply banner: the message being edited, else the one answered in its thread. */
class ReplyStateObserver(private val fragment: ChatFragment) : (ChatMessage?) -> Unit {
    /**
     * The banner needs both values together: the reply comes from the observed stream, while
     * editingMessage is sampled from the view model at this moment rather than observed here.
     */
    override fun invoke(reply: ChatMessage?) {
        val editing = fragment.viewModel.editingMessage.value
        // A new ReplyBannerRenderer is made from the fragment on every emission, then handed the
        // pair and invoked at once.
        ReplyBannerRenderer(fragment)(CurrentMessageData(editing, reply))
    }
}

/** The chosen audience's messages: the list follows the newest, or the "new messages" hint shows. */
typealias MessagesObserver = app.chat.ui.ChatStateRenderer
