package app.chat.data

import app.db.dao.ChatMessageRow
import app.db.dao.ConversationReadEntity
import app.db.dao.IdAndText
import app.db.dao.MessageChild
import app.dispatch.TransactionRunner
import com.brilaro.db.chat.ChatDatabase
import com.shazzle.codegen.daggermodules.AssistedRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import qa.data.ChatMessageInput
import qa.data.ChatMessageModel
import qa.data.Message
import qa.data.MessageMemberEntity
import qa.data.MessageReadInfo
import qa.data.MessagesDataSource

@AssistedRepository(clz = MessagesDataSource::class)
class RoomChatMessagesDataSource(private val database: ChatDatabase) : MessagesDataSource {
    private val messageDao = database.chatMessageInsertDao()
    private val reactionDao = database.messageQueryDao()
    private val readDao = database.conversationReadDao()

    override suspend fun deleteReaction(messageId: String, userId: String) {
        // Wrapped in a transaction so the delete runs through the same transaction path as
        // addReaction.
        TransactionRunner.runInTransaction(database) {
            reactionDao.deleteReaction(messageId, userId)
        }
    }

    override suspend fun getLastRead(roomId: String): ConversationReadEntity? {
        return messageDao.lastRead(roomId)
    }

    override suspend fun saveMessage(message: ChatMessageInput, recipients: List<String>, conversationId: Long?) {
        // The whole insert runs in one transaction, so a failure partway leaves no partial message
        // or recipient rows.
        TransactionRunner.runInTransaction(database, InsertMessagesCoroutine(this, message, conversationId, recipients))
    }

    override suspend fun deleteMessage(roomId: String, messageId: String) {
        // Runs directly on the DAO with no explicit transaction, unlike the reaction and read
        // writes.
        messageDao.delete(roomId, messageId)
    }

    override suspend fun find(messageId: String): ChatMessageModel? {
        // Returns null when no row has this id; otherwise the row and its children are mapped to
        // the domain model.
        return messageDao.find(messageId)?.toDomainMessage()
    }

    override suspend fun markRead(ids: List<String>, time: Long) {
        TransactionRunner.runInTransaction(database) {
            // One row per id, all stamped with the same time; an empty list inserts nothing.
            readDao.insert(*ids.map { ConversationReadEntity(time, it) }.toTypedArray())
        }
    }

    override fun observeMessages(roomId: String): Flow<List<Message>> {
        // Each emission from the DAO is mapped again, so every database change yields a fresh list
        // of Message objects.
        return messageDao.observeMessages(roomId).map {
            it.toMessages()
        }
    }

    override fun observeRoomUser(roomId: String, userId: String): Flow<List<Message>> {
        return messageDao.observeRoomUser(roomId, userId).map { rows ->
            rows.toMessages()
        }
    }

    override fun observeUserState(roomId: String, userId: String): Flow<ChatMessageModel?> {
        // A null row passes through as null rather than failing the flow.
        return messageDao.observeUserState(roomId, userId).map { row ->
            row?.toDomainMessage()
        }
    }

    override fun observeRoom(roomId: String): Flow<List<Message>> {
        return messageDao.observeRoom(roomId).map {
            it.toMessages()
        }
    }

    override suspend fun clearRoom(roomId: String) {
        messageDao.clearRoom(roomId)
    }

    override suspend fun addReaction(messageId: String, userId: String, emoji: String) {
        TransactionRunner.runInTransaction(database) {
            reactionDao.insert(MessageChild(messageId, userId, emoji))
        }
    }

    override suspend fun updateMessage(roomId: String, messageId: String, text: String) {
        messageDao.update(roomId, messageId, text)
    }

    override suspend fun addMessage(roomId: String, messageId: String, text: String, time: Long) {
        messageDao.insert(roomId, messageId, text, time)
    }

    private fun ChatMessageRow.toDomainMessage(): ChatMessageModel {
        return ChatMessageModel(
            message = message.run {
                // Arguments are positional, so their order must match the ChatMessageInput
                // constructor exactly.
                ChatMessageInput(
                    id,
                    roomId,
                    senderId,
                    createdAt,
                    body,
                    subject,
                    kind,
                    mediaUrl,
                    thumbUrl,
                    mediaName,
                    sourceId,
                    forwardedFrom,
                    replyTo,
                    isDeleted,
                    editedText,
                    clientId,
                    state,
                    expiresAt,
                    isPinned
                )
            },
            members.map { childDbValue ->
                MessageMemberEntity(childDbValue.messageId, childDbValue.userId)
            },
            aggregateRead?.let { readInfo ->
                MessageReadInfo(
                    readInfo.readAt,
                    readInfo.roomId
                )
            }
        )
    }

    /**
     * Each item keeps only time, id and text; argument order follows the Message constructor.
     */
    private fun List<IdAndText>.toMessages(): List<Message> {
        return map { item ->
            Message(item.time, item.id, item.text)
        }
    }

}
