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

class ChatRepository(
    private val sender: MessageSender,
    private val userDataRepository: UserDataRepository,
    private val messagesDataSource: MessagesDataSource,
    private val prefs: AppPreferences,
    private val parser: SendStatusResultParser,
    private val cacheKey: ChatCacheKey,
    private val meetingRepository: CurrentMeetingRepository
) {

    private val _messages = MutableSharedFlow<ChatMessage>()

    /** Messages just received that ask for a pop-up. */
    val newMessages: Flow<ChatMessage> get() = _messages

    fun observeMessages() = messagesDataSource.observeMessages(cacheKey.buildKey()).map { it.mapDbMessages() }

    private val loadedMessageIds = mutableListOf<String>()

    suspend fun init() {
        loadedMessageIds.addAll(messagesDataSource.getMessageIds(cacheKey.buildKey()))
        messagesDataSource.syncMessages(cacheKey.buildKey())
    }

    suspend fun insertFileMessage(fileEvent: ChatFileEvent, user: String) {
        val isNew =
            (fileEvent.messageId !in loadedMessageIds && messagesDataSource.getMessageById(fileEvent.messageId) == null)
        messagesDataSource.insert(
            message = ChatMessageInput(fileEvent.messageId,
                fileEvent.userName,
                user,
                fileEvent.date.millis,
                "",
                "file",
                fileEvent.vtgId,
                fileEvent.authorName,
                id = fileEvent.audience.audienceId,
                viewType = fileEvent.audience.audienceName,
                screeName = cacheKey.buildKey(),
                subType = fileEvent.subType,
                threadSelectionId = fileEvent.thread,
                userAnonymous = fileEvent.anonymous,
                fileLocation = fileEvent.encryptedFileLocation,
                fileName = fileEvent.fileOriginalName,
                fileSize = fileEvent.fileSize
            ),
            emptyList(),
            null
        )
        if (fileEvent.shouldNotify && isNew) runCatching {
            messagesDataSource.getMessageById(fileEvent.messageId)?.mapDbMessage()?.let { _messages.emit(it) }
        }
    }

    suspend fun insertTextMessage(messageEvent: InsertTextRequest, user: String) {
        val isNew =
            (messageEvent.messageId !in loadedMessageIds && messagesDataSource.getMessageById(messageEvent.messageId) == null)
        messagesDataSource.insert(
            message = ChatMessageInput(messageEvent.messageId,
                messageEvent.userName,
                user,
                messageEvent.date.millis,
                messageEvent.content,
                "text",
                messageEvent.vtgId,
                messageEvent.authorName,
                id = messageEvent.audience.audienceId,
                viewType = messageEvent.audience.audienceName,
                screeName = cacheKey.buildKey(),
                subType = messageEvent.subType,
                threadSelectionId = messageEvent.thread,
                userAnonymous = messageEvent.anonymous,
                fileLocation = "",
                fileName = "",
                fileSize = 0
            ),
            messageEvent.mentions.map { MessageMemberEntity(it.type, it.name) },
            if (messageEvent.userName == userDataRepository.email.get()) System.currentTimeMillis() else null
        )
        if (messageEvent.shouldNotify && isNew) runCatching {
            messagesDataSource.getMessageById(messageEvent.messageId)?.mapDbMessage()?.let { _messages.emit(it) }
        }
    }

    suspend fun List<ChatMessageModel>.mapDbMessages() = mapNotNull { it.mapDbMessage() }

    private suspend fun ChatMessageModel.mapDbMessage(): ChatMessage? {
        val messageContent = when (message.contentType) {
            "text" -> TextContent(message.content)
            "file" -> FileContent(message.fileLocation, message.fileName, message.fileSize)
            else -> return null
        }
        return ChatMessage(
            id = message.messageId,
            subType = message.subType,
            sessionName = message.sessionName,
            screenName = message.screeName,
            userName = message.userName,
            date = DateTime(message.date),
            isRead = (receipt?.userId ?: 0L) != 0L,
            vtgId = message.vtgId,
            authorName = message.authorName,
            audience = when (message.id) {
                "TABLE" -> ChatAudience.Table(
                    roomName = message.vtgId.toString(),
                    tableNumber = message.vtgId.toString()
                )
                "STAFF_IN_ROOM" -> ChatAudience.Staff
                "EVERYONE IN ROOM" -> ChatAudience.Room
                else -> when (message.viewType) {
                    "Instructor" -> ChatAudience.Instructor(message.id)
                    "Co-instructor" -> ChatAudience.CoInstructor(message.id)
                    else -> ChatAudience.Direct(message.viewType, message.id)
                }
            },
            threadSelectionId = message.threadSelectionId,
            userAnonymous = message.userAnonymous,
            mentionedMembers = members.map {
                MessageMention(
                    name = it.memberName,
                    role = ParticipantRole.values()
                        .firstOrNull { role -> role.value == it.memberType }
                        ?: ParticipantRole.Unknown
                )
            },
            content = messageContent,
            parentThread = message.threadSelectionId?.takeIf { it.isNotBlank() }?.let {
                messagesDataSource.getMessageById(it)?.mapDbMessage()?.let { ChatMessageResult.Found(it) }
                    ?: ChatMessageResult.NotFound
            },
            isDeleted = message.isDeleted || message.content == "BRILARO_DELETED"
        )
    }


    fun observeRoomState(): Flow<Int> =
        messagesDataSource.observeUnreadCount(cacheKey.buildKey(), userDataRepository.email.get())
            .asRoomState()

    fun Flow<Int?>.asRoomState(): Flow<Int> = map { it ?: 0 }

    suspend fun updateMemberInfo(it: SessionInfo) {
        runCatching {
            messagesDataSource.updateMember(it.memberId, it.name, it.email)
        }
    }

    suspend fun sendMessage(
        vtgId: Int,
        content: String,
        audienceId: String,
        audienceName: String,
        replyId: String,
        anonymousUser: Boolean,
    ): SendResult = runCatching {
        val date = DateTime().toString(DefaultTimeZone.zone)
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
}
