package app.chat3

import app.chat.ChatAudience
import app.chat.ChatFileEvent
import app.chat.ChatMessage
import app.chat.ChatMessageResult
import app.chat.InsertTextRequest
import app.chat.MessageContent.FileContent
import app.chat.MessageContent.TextContent
import app.chat.MessageMention
import app.chat.ParticipantRole
import app.chat.SendResult
import app.chat.SessionInfo
import app.chat2.SendStatusResultParser
import app.chat4.ChatCacheKey
import app.chat4.MessageSender
import app.storage.AppPreferences
import app.util4.DefaultTimeZone
import auth.UserDataRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.map
import org.joda.time.DateTime
import qa.data.ChatMessageInput
import qa.data.ChatMessageModel
import qa.data.MessageMemberEntity
import qa.data.MessagesDataSource
import session.connect.CurrentMeetingRepository

/**
 * Keeps the chat messages of one room in the message store and turns stored rows into ChatMessage
 * values. Socket events come in through the insert methods and are stored under
 * cacheKey.buildKey(). Outgoing sends, edits, reactions and deletes go to MessageSender, and the
 * store changes only when the server's events come back.
 */
class ChatRepository(
    private val sender: MessageSender,
    private val userDataRepository: UserDataRepository,
    private val messagesDataSource: MessagesDataSource,
    private val prefs: AppPreferences,
    private val parser: SendStatusResultParser,
    private val cacheKey: ChatCacheKey,
    private val meetingRepository: CurrentMeetingRepository
) {

    /**
     * Has no replay or buffer, so emit suspends until current collectors take the message. A
     * message emitted while nothing collects newMessages is lost.
     */
    private val _messages = MutableSharedFlow<ChatMessage>()

    /** The chat store's writes, as ChatDaemon applies socket events to it. */
    val qaEditor: MessagesDataSource get() = messagesDataSource

    /** The key of the chat room the messages are stored under. */
    val roomIdProvider: ChatCacheKey get() = cacheKey

    /** Messages just received that ask for a pop-up. */
    val newMessages: Flow<ChatMessage> get() = _messages

    /**
     * Each list the store emits is mapped again. Rows whose type is neither text nor file drop
     * out, and every threaded row costs extra lookups for its parent.
     */
    fun observeMessages() = messagesDataSource.observeMessages(cacheKey.buildKey()).map { it.mapDbMessages() }

    /**
     * A snapshot of the stored ids taken in init, used only to tell whether an incoming event is
     * new.
     */
    private val loadedMessageIds = mutableListOf<String>()

    suspend fun init() {
        // The ids are read before syncMessages runs.
        loadedMessageIds.addAll(messagesDataSource.getMessageIds(cacheKey.buildKey()))
        messagesDataSource.syncMessages(cacheKey.buildKey())
    }

    suspend fun insertFileMessage(fileEvent: ChatFileEvent, user: String) {
        // Must be worked out before the insert below, because after the insert the lookup would
        // always find the id. A message counts as new only when it is neither in the init snapshot
        // nor already stored.
        val isNew =
            (fileEvent.id !in loadedMessageIds && messagesDataSource.getMessageById(fileEvent.id) == null)
        // File rows carry empty text and no reactions, and they get no read time even when the
        // current user sent them.
        messagesDataSource.insert(
            message = ChatMessageInput(fileEvent.id,
                fileEvent.userName,
                user,
                fileEvent.date.millis,
                "",
                "file",
                fileEvent.vtgId,
                fileEvent.authorName,
                targetUser = fileEvent.audience.audienceId,
                targetName = fileEvent.audience.audienceName,
                roomId = cacheKey.buildKey(),
                subType = fileEvent.subType,
                thread = fileEvent.thread,
                anonymous = fileEvent.anonymous,
                encryptedFileLocation = fileEvent.encryptedFileLocation,
                fileOriginalName = fileEvent.fileOriginalName,
                fileSize = fileEvent.fileSize
            ),
            emptyList(),
            null
        )
        // Pop-ups go only to new messages the event asks to notify about. A failing lookup or emit
        // is swallowed and the stored row stays.
        if (fileEvent.shouldNotify && isNew) runCatching {
            messagesDataSource.getMessageById(fileEvent.id)?.mapDbMessage()?.let { _messages.emit(it) }
        }
    }

    suspend fun insertTextMessage(messageEvent: InsertTextRequest, user: String) {
        val isNew =
            (messageEvent.id !in loadedMessageIds && messagesDataSource.getMessageById(messageEvent.id) == null)
        // When the author's userName equals the signed-in user's email, the row is stored with a
        // read time of now. This keeps the user's own messages out of the unread count.
        messagesDataSource.insert(
            message = ChatMessageInput(messageEvent.id,
                messageEvent.userName,
                user,
                messageEvent.date.millis,
                messageEvent.text,
                "text",
                messageEvent.vtgId,
                messageEvent.authorName,
                targetUser = messageEvent.audience.audienceId,
                targetName = messageEvent.audience.audienceName,
                roomId = cacheKey.buildKey(),
                subType = messageEvent.subType,
                thread = messageEvent.thread,
                anonymous = messageEvent.anonymous,
                encryptedFileLocation = "",
                fileOriginalName = "",
                fileSize = 0
            ),
            messageEvent.reactions.map { MessageMemberEntity(it.reactionId, it.userName) },
            if (messageEvent.userName == userDataRepository.email.get()) System.currentTimeMillis() else null
        )
        if (messageEvent.shouldNotify && isNew) runCatching {
            messagesDataSource.getMessageById(messageEvent.id)?.mapDbMessage()?.let { _messages.emit(it) }
        }
    }

    /**
     * Drops rows that mapDbMessage rejects, so the result can be shorter than the input.
     */
    suspend fun List<ChatMessageModel>.mapDbMessages() = mapNotNull { it.mapDbMessage() }

    private suspend fun ChatMessageModel.mapDbMessage(): ChatMessage? {
        // An unknown type returns null for the whole message, not just for its content.
        val messageContent = when (message.type) {
            "text" -> TextContent(message.text)
            "file" -> FileContent(message.encryptedFileLocation, message.fileOriginalName, message.fileSize)
            else -> return null
        }
        // A message counts as read only when its readTime is present and non-zero. Its text equal
        // to the marker string below also marks it deleted, even if the deleted flag is false.
        return ChatMessage(
            id = message.id,
            subType = message.subType,
            roomId = message.roomId,
            photo = message.userPhoto,
            userName = message.userName,
            date = DateTime(message.date),
            read = (readTime?.readTime ?: 0L) != 0L,
            vtgId = message.vtgId,
            authorName = message.authorName,
            audience = when (message.targetUser) {
                "TABLE" -> ChatAudience.Table(
                    name = message.vtgId.toString(),
                    tableId = message.vtgId.toString()
                )
                "STAFF_IN_ROOM" -> ChatAudience.Staff
                "EVERYONE IN ROOM" -> ChatAudience.Room
                else -> when (message.targetName) {
                    "Instructor" -> ChatAudience.Instructor(message.targetUser)
                    "Co-instructor" -> ChatAudience.CoInstructor(message.targetUser)
                    else -> ChatAudience.Direct(message.targetName, message.targetUser)
                }
            },
            thread = message.thread,
            anonymous = message.anonymous,
            reactions = reactions.map {
                // Each reaction string is matched against ParticipantRole.value and falls back to
                // Unknown. For example, a stored reaction that matches no role's value becomes
                // Unknown.
                MessageMention(
                    user = it.userName,
                    reaction = ParticipantRole.values()
                        .firstOrNull { role -> role.value == it.reaction }
                        ?: ParticipantRole.Unknown
                )
            },
            content = messageContent,
            parent = message.thread?.takeIf { it.isNotBlank() }?.let {
                // Follows the thread id recursively up the reply chain. A blank or null thread
                // gives a null parent. A parent that is missing, or whose type is unknown, gives
                // Absent.
                messagesDataSource.getMessageById(it)?.mapDbMessage()?.let { ChatMessageResult.Exists(it) }
                    ?: ChatMessageResult.Absent
            },
            deleted = message.deleted || message.text == "BRILARO_DELETED"
        )
    }


    /**
     * Counts unread rows for this room and the signed-in email. The email is read once, when the
     * flow is built.
     */
    fun observeRoomState(): Flow<Int> =
        messagesDataSource.observeUnreadCount(cacheKey.buildKey(), userDataRepository.email.get())
            .asRoomState()

    /**
     * A null count from the store becomes 0.
     */
    fun Flow<Int?>.asRoomState(): Flow<Int> = map { it ?: 0 }

    suspend fun updateMemberInfo(it: SessionInfo) {
        runCatching {
            // A null id, reactionId or userName throws here, and runCatching then skips the update
            // without any sign.
            messagesDataSource.addReaction(it.id!!, it.reactionId!!, it.userName!!)
        }
    }

    /**
     * Any exception, or a null from the parser, ends as SendResult.Failure rather than escaping to
     * the caller.
     */
    suspend fun sendMessage(
        vtgId: Int,
        content: String,
        audienceId: String,
        audienceName: String,
        replyId: String,
        anonymousUser: Boolean,
    ): SendResult = runCatching {
        // The send time is the current moment, formatted as a string in DefaultTimeZone.zone.
        val date = DateTime().toString(DefaultTimeZone.zone)
        // An anonymous send replaces both the shown name and the email with fixed values. The
        // anonymousUser flag is still sent as well.
        val userName = if (anonymousUser) "Anonymous" else userDataRepository.name.get()
        val email = if (anonymousUser) "anonymousqa@mail.example" else userDataRepository.email.get()
        val sessionId = meetingRepository.currentMeetingId()
        parser.parse(
            sender.sendMessage(
                date,
                content,
                userName,
                email,
                vtgId,
                sessionId,
                audienceName,
                audienceId,
                replyId,
                anonymousUser
            )
        )
    }.getOrNull() ?: SendResult.Failure

    /**
     * Asks the server to apply the user's reaction to a message; the store changes when the
     * server's AddMessageReaction / RemoveMessageReaction event comes back.
     */
    suspend fun applyReaction(messageId: String, reactionId: String, type: String) {
        // A failed request is swallowed, so the caller cannot tell whether it reached the server.
        runCatching { sender.applyReaction(messageId, reactionId, type) }
    }

    /** Asks the server to edit a message; the store changes on its EditMessage event. */
    suspend fun editMessage(messageId: String, text: String) {
        runCatching { sender.editMessage(messageId, text) }
    }

    /** Asks the server to delete a message; the store changes on its DeleteMessage event. */
    suspend fun deleteMessage(messageId: String) {
        runCatching { sender.deleteMessage(messageId) }
    }

    /** Marks messages read now (the unread counts leave them out from then on). */
    suspend fun markRead(ids: List<String>) {
        // An empty list makes no store call.
        if (ids.isNotEmpty()) messagesDataSource.markRead(ids, System.currentTimeMillis())
    }
}
