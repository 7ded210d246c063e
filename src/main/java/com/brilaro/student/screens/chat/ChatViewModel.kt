/*
 * Builds the class chat's LiveData for the screen. The messages stream combines the store's
 * messages, the chosen audience, the set of opened deleted rows and the session's anonymous and
 * staff-only flags into list rows; audienceTabs combines channels and participants into the picker
 * pages. Reply, edit and anonymous state live in MutableLiveData that the screen writes, and send
 * reads and then clears them. Sending, marking read, deleting and reacting run in viewModelScope,
 * and errors flow through errorEvents into the error log.
 */
package com.brilaro.student.screens.chat

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.chat.ChatAudience
import app.chat.ChatParticipantData
import app.chat.ChatParticipantsData
import app.chat.ChatMessage
import app.chat.ParticipantRole
import app.chat.ui.sendReactionCoroutine
import app.chat.SendResult
import app.chat.ui.AudienceUiData
import app.chat.ui.ChatAccessState
import app.chat.ui.EditMessageEntity
import app.chat.MessageContent
import app.chat.ui.ChatUiData
import org.joda.time.LocalDate
import session.repositories.SessionDataRepository
import app.chat3.ChatRepository
import app.chat4.ChatChannelsUseCase
import app.chat4.DownloadFileUseCase
import app.chat4.SendMessageUseCase
import app.participants2.AllParticipantsUseCase
import app.participants2.UserAvatarUseCase
import avatar.MeetingParticipantRole
import avatar.Participant
import auth.UserDataRepository
import com.brilaro.utils.exceptions.ToxicChatMessageException
import errors.ErrorRepository
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The class chat: the messages of the chosen audience (room, staff, a table, a person), the
 * message being answered in its thread or edited, and sending. Opened from a chat pop-up, the
 * "message" argument is the message whose thread to answer.
 */
class ChatViewModel internal constructor(
    savedState: SavedStateHandle,
    val chatRepository: ChatRepository,
    private val userDataRepository: UserDataRepository,
    private val avatars: UserAvatarUseCase,
    val shareRepository: DownloadFileUseCase,
    private val errorRepository: ErrorRepository,
    private val participants: AllParticipantsUseCase,
    private val sessionDataRepository: SessionDataRepository,
    private val channels: ChatChannelsUseCase,
    private val sendMessageUseCase: SendMessageUseCase,
) : ViewModel() {

    /** Where new messages go. */
    val audience = MutableLiveData<ChatAudience>(ChatAudience.Room)

    /** The chat store, as the reaction coroutine takes it. */
    val repositoryProvider: Lazy<ChatRepository> get() = lazyOf(chatRepository)

    /** The message being answered in its thread; null: a new message. */
    val replyToMessage = MutableLiveData<ChatMessage?>(savedState.get<ChatMessage>("message"))
    /**
     * This is the same holder as replyToMessage, not a copy, so a write through either name
     * changes one value and notifies one set of observers.
     */
    val replyingTo: MutableLiveData<ChatMessage?> get() = replyToMessage

    /** The own message being edited, with the text it had; null: none. */
    val editingMessage = MutableLiveData<EditMessageEntity?>(null)

    /** The edit as the typed text changes it (the draft updater's name). */
    val currentMessageEdit: MutableLiveData<EditMessageEntity?> get() = editingMessage

    /**
     * The reply banner's source: the message answered, published again whenever the reply or the
     * edit changes (the banner shows the edit first).
     */
    val replyMessage: LiveData<ChatMessage?> = MediatorLiveData<ChatMessage?>().apply {
        // A reply change is republished as it is.
        addSource(replyToMessage) { value = it }
        // An edit change republishes the unchanged reply only so the banner's observer runs again;
        // the edit itself is read from editingMessage.
        addSource(editingMessage) { value = replyToMessage.value }
    }

    /** Send without the user's name (the anonymous switch). */
    val privateMode = MutableLiveData(false)

    /** The anonymous switch's state, as the screen observes it. */
    val audienceMode: LiveData<Boolean> get() = privateMode

    /** Where the anonymous switch's changes go. */
    val switchChecked: MutableLiveData<Boolean> get() = privateMode

    /** Errors to show (a message refused as toxic). */
    val errorEvents = MutableSharedFlow<Throwable>(extraBufferCapacity = 4)

    /** Ids of the deleted messages whose rows are opened. */
    private val expanded = MutableStateFlow<Set<String>>(emptySet())

    /** The audience last shown: a newly chosen audience's list opens at its newest message. */
    private var shownAudience: ChatAudience? = null

    /**
     * The chosen audience's messages, oldest first, as list rows with a divider before each day,
     * and what the screen may do (anonymous switch, writing).
     */
    val messages: LiveData<ChatUiData> =
        combine(
            combine(chatRepository.observeMessages(), audience.asFlow(), expanded, ::Triple),
            sessionDataRepository.isAnonymousChat,
            sessionDataRepository.staffOnly,
        ) { (all, to, open), anonymousChat, staffOnly ->
            val me = userDataRepository.email.get()
            // Rows follow the store's order. A TimeStampItem goes in whenever a kept message's
            // local date differs from the previous kept one's. For example, messages on days 3, 3
            // and 4 give: divider, message, message, divider, message.
            val rows = ArrayList<MessageItem>()
            var day: LocalDate? = null
            // Messages for other audiences are dropped before dates are compared, so a day with
            // nothing for this audience gets no divider.
            all.filter { it.belongsTo(to, me) }.forEach {
                val date = it.date.toLocalDate()
                if (date != day) {
                    day = date
                    // The divider text uses the Joda pattern for day, full month name and year,
                    // formatted in the default locale.
                    rows.add(MessageItem.TimeStampItem(date.toString("d MMMM yyyy")))
                }
                // row() chooses the item kind, and the opened flag comes from the expanded id set.
                // newMessagePosition below is the index of the first unread row, or -1 when every
                // row is read.
                rows.add(row(it, open))
            }
            // scroll is true only for the first emission after the audience changes, and also for
            // the very first list, because shownAudience starts as null. New messages in the same
            // audience keep the list where it is. This holds only because the block runs once per
            // combined emission and updates shownAudience there.
            val scroll = to != shownAudience
            shownAudience = to
            ChatUiData(
                entries = rows,
                scroll = scroll,
                newMessagePosition = rows.indexOfFirst { it.isUnread() },
                canAnonym = anonymousChat,
                canWrite = if (staffOnly) ChatAccessState.DisabledStaff else ChatAccessState.Enabled,
                audience = to,
            )
        }.asLiveData()

    /**
     * The audience pages: the channels (the whole room, the staff and the user's table, each with
     * its unread count) and the participants (the instructor, co-instructors, then the others) to
     * write to directly.
     */
    val audienceTabs: LiveData<AudienceUiData> =
        combine(
            channels.listen(),
            audience.asFlow(),
            participants.listen().onStart { emit(emptyList()) },
        ) { channelList, current, people ->
            listOf<ChatSidebarState>(
                ChatSidebarState.Channels(
                    channelList,
                    current,
                    true,
                ),
                ChatSidebarState.Participants(participantsData(people), current, true),
            ).let { AudienceUiData(it, current) }
        }.asLiveData()

    /**
     * Leaves out the user and anyone whose role is neither staff, student nor guest. Each
     * remaining person gets an unread count of 0 and an avatar built from their name and picture.
     */
    private fun participantsData(people: List<Participant>): ChatParticipantsData {
        val me = userDataRepository.email.get()
        val rows = people
            .filter { it.userId != me && (it.role.isStaff() || it.role is MeetingParticipantRole.StudentRole || it.role is MeetingParticipantRole.GuestRole) }
            .map { ChatParticipantData(it, 0, avatars.create(it.name, it.data.picture())) }
        // The instructor is the first ProfRole participant, and the co-instructor list holds the
        // CoInstructorRole ones. Every other kept person, including staff of any other role, goes
        // into the third list.
        return ChatParticipantsData(
            rows.firstOrNull { it.participant.role is MeetingParticipantRole.ProfRole },
            rows.filter { it.participant.role is MeetingParticipantRole.CoInstructorRole },
            rows.filter {
                it.participant.role !is MeetingParticipantRole.ProfRole &&
                    it.participant.role !is MeetingParticipantRole.CoInstructorRole
            },
        )
    }

    /** The user's table: every message carries its id. */
    private val currentTable = channels.currentTable.listen().stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /**
     * For the view model's lifetime, each error emitted on errorEvents is passed to the error
     * repository's log. The extra buffer of 4 lets up to four errors wait without suspending the
     * sender.
     */
    init {
        viewModelScope.launch { errorEvents.collect(errorRepository::log) }
    }

    /**
     * A direct chat holds what the user sent to the other person and what that person sent to the
     * user; any other audience, the messages sent to it.
     */
    private fun ChatMessage.belongsTo(to: ChatAudience, me: String): Boolean {
        // When both audiences are direct, a message matches if the user sent it to the other
        // person or that person sent it to the user. For example, with to.id = P, a message from
        // the user to P or from P to the user matches, but one from P to someone else does not.
        val sentTo = audience
        return if (to is ChatAudience.Direct && sentTo is ChatAudience.Direct) {
            (sentTo.id == to.id && userName == me) || (userName == to.id && sentTo.id == me)
        } else {
            // Any other pairing, including a direct audience against a non-direct message, matches
            // on equal ids alone.
            sentTo.id == to.id
        }
    }

    /**
     * A message is the user's own when its userName equals the stored email. The deleted check
     * comes before the ownership check, which gives four row kinds. Reaction and table-name maps
     * are always empty here, and the shown and group flags are always true.
     */
    private fun row(message: ChatMessage, open: Set<String>): MessageItem {
        val mine = message.userName == userDataRepository.email.get()
        val avatar = avatars.create(message.authorName, message.photo)
        val expanded = message.id in open
        return when {
            message.deleted && mine -> MessageItem.DeletedMyMessage(expanded, message, true, avatar, emptyMap(), emptyMap())
            message.deleted -> MessageItem.DeletedOtherMessage(expanded, message, true, avatar, emptyMap(), emptyMap(), message.read)
            mine -> MessageItem.SentMessage(message, expanded, true, true, avatar, emptyMap(), emptyMap(), true, ChatAccessState.Enabled)
            else -> MessageItem.ReceivedMessage(message, expanded, true, true, avatar, emptyMap(), emptyMap(), true, message.read, ChatAccessState.Enabled)
        }
    }

    /** Opens or closes a deleted message's row. */
    fun expand(message: ChatMessage) {
        // Toggles the message id in the set. The new set reaches messages through combine and
        // rebuilds every row.
        expanded.update { if (message.id in it) it - message.id else it + message.id }
    }

    /** The chat is seen: the room's unread count goes back to zero. */
    fun markRead() {
        viewModelScope.launch {
            // Takes one snapshot of the store's messages and marks every unread id in it, whatever
            // audience it belongs to.
            chatRepository.markRead(chatRepository.observeMessages().first().filter { !it.read }.map { it.id })
        }
    }

    /** One message is seen (its row was shown). */
    fun markRead(message: ChatMessage) {
        // An already read message makes no call, so binding a shown row again sends nothing.
        if (!message.read) viewModelScope.launch { chatRepository.markRead(listOf(message.id)) }
    }

    /** Starts editing one of the user's own messages (the text goes to the input box). */
    suspend fun editMessage(message: ChatMessage) {
        // The reply is cleared first, so the banner and send treat the message as an edit only.
        // Content that is not text starts the edit with an empty string.
        replyToMessage.value = null
        editingMessage.value = EditMessageEntity(message, (message.content as? MessageContent.TextContent)?.text.orEmpty())
    }

    /** [editMessage] under the name MessageEditLambda calls. */
    suspend fun processMessage(message: ChatMessage) = editMessage(message)

    /** Deletes one of the user's own messages. */
    fun deleteMessage(message: ChatMessage) {
        // Runs in viewModelScope, so the deletion is cancelled together with the view model.
        viewModelScope.launch { chatRepository.deleteMessage(message.id) }
    }

    /** Adds (or, when it is already the user's, takes back) a reaction to a message. */
    fun setReaction(reaction: ParticipantRole, message: ChatMessage) {
        // Runs sendReactionCoroutine in viewModelScope, so this call returns at once.
        viewModelScope.launch { sendReactionCoroutine(reaction, message) }
    }

    /** Messages go to [audience] from now on. */
    suspend fun editMessageAudienceInternal(audience: ChatAudience) {
        // A pending reply is dropped, so the next send goes to the new audience rather than a
        // thread of the old one. Setting audience re-runs both messages and audienceTabs.
        replyToMessage.value = null
        this.audience.value = audience
    }

    /**
     * Sends [text] to the chosen audience, or into the thread being answered; a toxic message is
     * reported. The reply and the edit are done with afterwards.
     */
    fun send(text: String, onSent: () -> Unit = {}) {
        viewModelScope.launch {
            // An edit comes first: the message's text is replaced, and nothing is sent to an
            // audience.
            val edit = editingMessage.value
            if (edit != null) {
                chatRepository.editMessage(edit.entity.id, text)
                replyToMessage.value = null
                editingMessage.value = null
                onSent()
                return@launch
            }
            val topic = replyToMessage.value
            // The target is a Thread on the replied message when there is one; otherwise the
            // chosen audience, or Room when audience holds null.
            val target = topic?.let { ChatAudience.Thread(it, it.id) } ?: audience.value ?: ChatAudience.Room
            // The table id is the current table's vtgId when known. Otherwise it is a Table
            // target's id parsed as an int, or else 0. For example, with no current table, a Table
            // target with id "12" gives 12, and a non-numeric id gives 0.
            val table = currentTable.value?.vtgId ?: (target as? ChatAudience.Table)?.tableId?.toIntOrNull() ?: 0
            // A null privateMode counts as off.
            val result = sendMessageUseCase.send(text, table, target, privateMode.value == true)
            // Only a Toxic result emits an error. The reply and the edit are cleared, and onSent
            // runs, whatever the result.
            if (result is SendResult.Toxic) errorEvents.emit(ToxicChatMessageException())
            replyToMessage.value = null
            editingMessage.value = null
            onSent()
        }
    }
}
