/*
 * Keeps the local chat and Q&A stores in step with incoming socket events and participant updates.
 * On execute it pairs each message type with a listener built from a parser and a handler, then
 * hands all of them to the event bus in one call. Text and file messages go to the chat
 * repository, while text aimed at the audience "FORUM" becomes Q&A rows. Deletes reach both
 * stores, while edits and reactions reach only the chat editor. A coroutine collects the
 * participant flow and copies each member's picture into both stores.
 */
package app.chat.daemon

import app.chat.ChatFileEvent
import app.chat.DeleteMessageEvent
import app.chat.DeleteMessageType
import app.chat.EditChatMessageEvent
import app.chat.EditMessageType
import app.chat.InsertTextRequest
import app.chat.MarkVerifiedEvent
import app.chat.MessageReactionAddEvent
import app.chat.MessageReactionEvent
import app.chat.QaVerifiedEvent
import app.chat.RemoveMessageReactionType
import app.chat.RoomMessageType
import app.chat.RoomStaffMessageType
import app.chat.VTGMessageType
import app.chat.messageId
import app.chat.AllRoomsMessageEvent
import app.chat.ChatMessageType
import app.chat.ChatFileMessageType
import app.chat.parsers.EditChatMessageParser
import app.chat.parsers.MarkVerifiedParser
import app.chat.parsers.MessageReactionListParser
import app.chat2.ChatFileParser
import app.chat2.DeleteChatMessageParser
import app.chat3.ChatRepository
import app.chat3.QaRepository
import app.chat2.ChatMessageListParser
import app.daemon.DaemonTask
import qa.data.QaMessageContentEntity
import app.log.Logger2
import app.participants2.AllParticipantsUseCase
import app.participants2.ParticipantHolder
import app.socket2.eventListener
import app.socket2.toListener
import avatar.Participant
import participant.state.ParticipantDataRepository
import com.shazzle.codegen.daggermodules.AssistedDaemon
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import usecase.ClassEventsUseCase

/**
 * Runs as a DaemonTask, so the task host calls execute with a scope and can check isEnabled.
 */
@AssistedDaemon(clz = DaemonTask::class)
class ChatDaemon internal constructor(
    private val eventBus: ClassEventsUseCase,
    private val chatRepository: ChatRepository,
    private val qaRepository: QaRepository,
    private val parser: ChatMessageListParser,
    private val messageReactionParser: MessageReactionListParser,
    private val chatFileParser: ChatFileParser,
    private val editChatMessageParser: EditChatMessageParser,
    private val deleteChatMessageParser: DeleteChatMessageParser,
    private val participantHolder: ParticipantHolder,
    private val markVerifiedParser: MarkVerifiedParser,
    private val allParticipantsUseCase: AllParticipantsUseCase
) : DaemonTask {

    /**
     * Holds the participant-collection job started in execute; nothing shown reads or cancels it.
     */
    private val jobs = mutableListOf<Job>()

    /**
     * Builds every listener first and publishes them together before starting the participant
     * collection, so the listeners are built before the long-running collect begins.
     */
    override suspend fun execute(scope: CoroutineScope) {
        // The parser result may be null; a null event skips the handler, so nothing is written.
        val editChatMessageListener = scope.eventListener(editChatMessageParser) { it?.let { event -> editChatMessage(event) } }
        val deleteChatMessageListener = scope.eventListener(deleteChatMessageParser) { it?.let { event -> deleteChatMessage(event) } }
        // Five listeners share the same parser and handler; each one is bound below to a different
        // message type, so all five kinds are stored the same way.
        val addChatMessageListener = scope.eventListener(parser, ::addChatMessage)
        val addChatMessagesSecondListener = scope.eventListener(parser, ::addChatMessage)
        val addChatMessagesFourthListener = scope.eventListener(parser, ::addChatMessage)
        val addChatMessagesFifthListener = scope.eventListener(parser, ::addChatMessage)
        val addChatMessagesThirdListener = scope.eventListener(parser, ::addChatMessage)
        val addReactionListener = scope.eventListener(messageReactionParser) { it?.let { event -> addMessageReaction(event) } }
        val removeReactionListener = scope.eventListener(messageReactionParser) { it?.let { event -> removeMessageReaction(event) } }
        val addChatFileListener = scope.eventListener(chatFileParser, ::addChatFile)
        val markVerifiedListener = scope.eventListener(markVerifiedParser) { it?.let { event -> markVerified(event) } }
        // Each entry binds one message TYPE to its listener; adding a new message kind needs a
        // listener above and an entry here.
        val events = arrayOf(
            RoomMessageType.TYPE.toListener(addChatMessageListener),
            ChatMessageType.TYPE.toListener(addChatMessagesSecondListener),
            VTGMessageType.TYPE.toListener(addChatMessagesFifthListener),
            RoomStaffMessageType.TYPE.toListener(addChatMessagesFourthListener),
            AllRoomsMessageEvent.TYPE.toListener(addChatMessagesThirdListener),
            MessageReactionAddEvent.TYPE.toListener(addReactionListener),
            RemoveMessageReactionType.TYPE.toListener(removeReactionListener),
            ChatFileMessageType.TYPE.toListener(addChatFileListener),
            EditMessageType.TYPE.toListener(editChatMessageListener),
            DeleteMessageType.TYPE.toListener(deleteChatMessageListener),
            MarkVerifiedEvent.TYPE.toListener(markVerifiedListener)

        )

        eventBus.publishEvents(events.toList(), false)

        jobs += scope.launch { allParticipantsUseCase.createFlow().collect(ChatListCollector()) }
    }

    /**
     * Used as the collector of the participant flow, so every emitted list refreshes the stores.
     */
    inner class ChatListCollector : FlowCollector<List<Participant>> {
        override suspend fun emit(value: List<Participant>) {
            emitChatList(value)
        }

        suspend fun emitChatList(value: List<Participant>) {
            // Each participant is written to both stores, each using its own repository's current
            // room id; an empty list writes nothing.
            value.forEach {
                chatRepository.qaEditor.updateMemberInfo(chatRepository.roomIdProvider.roomId(), it.userId, it.data.picture())
                qaRepository.qaDao.updateMemberInfo(qaRepository.roomIdProvider.roomId(), it.userId, it.data.picture())
            }
        }
    }

    /**
     * Always true, so the daemon cannot be switched off through this check.
     */
    override fun isEnabled(): Boolean {
        return true
    }

    private suspend fun addChatMessage(chatMessages: List<InsertTextRequest>) {
        // Requests are handled one at a time in list order; each picture lookup and insert
        // finishes before the next request starts.
        chatMessages.forEach { insertTextRequest ->
            val roomId = insertTextRequest.audience.audienceId
            val when_ = insertTextRequest.userName
            // Goes through the private Any.getPicture below, so a repository that is not a
            // ParticipantDataRepository, or an unknown user, gives an empty string.
            val image = participantHolder.repository.getPicture(when_)
            // The audience id picks the store: for example "r1" goes to the chat repository, while
            // "FORUM" builds a Q&A row stamped with the Q&A repository's room id instead of the
            // audience id.
            if (roomId != "FORUM") chatRepository.insertTextMessage(insertTextRequest, image) else {
                Logger2.d { "Saving qa event with roomId: ${qaRepository.roomIdProvider.roomId()}" }
                // The answered time is stamped with the current clock only when the author
                // is the local user; every other entry stores 0.
                val answered =
                    if (when_ == qaRepository.ownUserName()) System.currentTimeMillis()
                    else 0L
                qaRepository.qaDao.insertEntries(
                    insertTextRequest.qaEntry(image, answered, qaRepository.roomIdProvider.roomId())
                )
            }
        }
    }

    /**
     * A deletion is applied to both the chat editor and the Q&A repository, because the same id
     * may exist in either store.
     */
    private suspend fun deleteChatMessage(chatFileEvent: DeleteMessageEvent) {
        chatRepository.qaEditor.deleteChatMessage(chatRepository.roomIdProvider.roomId(), chatFileEvent.id)
        qaRepository.deleteChatMessage(chatFileEvent)
    }

    /**
     * Edits reach only the chat editor, which stores the new text and the edit time converted to
     * epoch milliseconds.
     */
    private suspend fun editChatMessage(chatFileEvent: EditChatMessageEvent) =
        chatRepository.qaEditor.editChatMessage(
            chatRepository.roomIdProvider.roomId(),
            chatFileEvent.id,
            chatFileEvent.text,
            chatFileEvent.lastEdited.epochMillis()
        )

    /**
     * An added reaction is passed whole to the chat repository's updateMemberInfo.
     */
    private suspend fun addMessageReaction(t: MessageReactionEvent) = chatRepository.updateMemberInfo(t)

    /**
     * Both the message id and the reaction id must be non-null, or the non-null assertion throws a
     * NullPointerException.
     */
    private suspend fun removeMessageReaction(t: MessageReactionEvent) =
        chatRepository.qaEditor.removeMessageReaction(t.id!!, t.reactionId!!)

    private suspend fun addChatFile(chatFileEvent: ChatFileEvent) {
        val roomId = chatFileEvent.audience.audienceId
        // Files addressed to "FORUM" are not stored anywhere; all other files go to the chat
        // repository with the sender's picture.
        if (roomId != "FORUM") chatRepository.insertFileMessage(
            chatFileEvent,
            participantHolder.repository.getPicture(chatFileEvent.userName)
        )
    }

    private suspend fun markVerified(it: QaVerifiedEvent) {
        // Sets the verified flag on the Q&A row with this message id in the Q&A repository's
        // current room.
        qaRepository.qaDao.markVerified(qaRepository.roomIdProvider.roomId(), it.messageId, it.verified)
    }

    /**
     * Builds a Q&A row from the request. The roomId comes from the caller and not from the
     * audience, lastEdited and pinned start as null, and the file location and name start empty.
     */
    private fun InsertTextRequest.qaEntry(image: String, answered: Long, roomId: String) = QaMessageContentEntity(
        subType = subType,
        date = date.epochMillis(),
        readTime = answered,
        lastEdited = null,
        pinned = null,
        userName = userName,
        id = id,
        userPhoto = image,
        authorName = authorName,
        text = text,
        type = "text",
        targetUser = audience.audienceId,
        targetName = audience.audienceName,
        roomId = roomId,
        vtgId = vtgId,
        thread = thread,
        encryptedFileLocation = "",
        fileOriginalName = "",
        verified = verified,
        anonymous = anonymous,
    )

    /** The participant's picture; the holder carries the participant repository (see ParticipantHolder). */
    private fun Any.getPicture(userName: String): String =
        (this as? ParticipantDataRepository)?.getPicture(userName) ?: ""
}
