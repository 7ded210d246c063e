/*
 * Implements MessagesDataSource on a Room ChatDatabase, spreading work over three DAOs for message
 * rows, reactions and read markers. Reads come back as flows or suspend lookups, and joined
 * ChatMessageRow values become ChatMessageModel through one private mapper. Inserts, read marks
 * and reaction changes run inside database.withTransaction. Edits, delete marks, photo updates and
 * room clears call the message DAO directly.
 */
package app.chat.data

import androidx.room.withTransaction
import app.db.dao.ChatMessageRow
import app.db.dao.ConversationReadEntity
import app.db.dao.MessageChild
import androidx.room.withTransaction
import com.brilaro.db.chat.ChatDatabase
import com.shazzle.codegen.daggermodules.AssistedRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import qa.data.ChatMessageInput
import qa.data.ChatMessageModel
import qa.data.MessageMemberEntity
import qa.data.MessageReadInfo
import qa.data.MessagesDataSource

/** The chat store under the name its flow and insert helpers give it. */
typealias ChatMessagesRepository = RoomChatMessagesDataSource

@AssistedRepository(clz = MessagesDataSource::class)
class RoomChatMessagesDataSource(private val database: ChatDatabase) : MessagesDataSource {
    /**
     * The DAOs are fetched once at construction and shared by every method below; they are public
     * vals.
     */
    val messageDao = database.chatMessageInsertDao()
    val reactionDao = database.messageQueryDao()
    val readDao = database.conversationReadDao()

    /**
     * The raw DAO flow is wrapped together with this store instance; no rows are mapped in this
     * method.
     */
    override fun observeMessages(roomId: String): ChatQueryFlow = ChatQueryFlow(messageDao.observeMessages(roomId), this)

    override fun observeUnreadCount(roomId: String, userName: String): Flow<Int?> =
        messageDao.observeUnread(roomId, userName).map { it.toInt() }

    override suspend fun getMessageIds(roomId: String): List<String> = messageDao.getMessageIds(roomId)

    /**
     * Deletes the room's stored messages through the DAO; nothing is fetched here.
     */
    override suspend fun syncMessages(roomId: String) = messageDao.deleteRoomMessages(roomId)

    /**
     * Returns null when the DAO finds no row for the id; otherwise the row goes through toModel.
     */
    override suspend fun getMessageById(messageId: String): ChatMessageModel? {
        return messageDao.getMessage(messageId)?.toModel()
    }

    /**
     * Hands the transaction scope to insertMessagesCoroutine, with readTime before reactions in
     * its argument order; inside withTransaction a failure rolls back every row it wrote.
     */
    override suspend fun insert(message: ChatMessageInput, reactions: List<MessageMemberEntity>, readTime: Long?) {
        database.withTransaction { insertMessagesCoroutine(this, message, readTime, reactions) }
    }

    /**
     * Each id gets a ConversationReadEntity with the same time, e.g. ids [a, b] at 500 become rows
     * (a, 500) and (b, 500), inserted as one array; an empty list inserts an empty array.
     */
    override suspend fun markRead(ids: List<String>, time: Long) {
        database.withTransaction {
            readDao.insertReads(ids.map { ConversationReadEntity(it, time) }.toTypedArray())
        }
    }

    override suspend fun addReaction(messageId: String, reaction: String, userName: String) {
        database.withTransaction {
            reactionDao.insertReactions(arrayOf(MessageChild(message = messageId, reaction = reaction, userName = userName)))
        }
    }

    /**
     * Matches on message id and reaction only, with no user name, so which users' rows go is left
     * to the DAO query.
     */
    override suspend fun removeReaction(messageId: String, reaction: String) {
        database.withTransaction {
            reactionDao.deleteReaction(messageId, reaction)
        }
    }

    /**
     * Scoped by both room id and message id.
     */
    override suspend fun deleteMessage(roomId: String, messageId: String) {
        messageDao.markDeleted(roomId, messageId)
    }

    override suspend fun editMessage(roomId: String, messageId: String, text: String, lastEdited: Long) {
        messageDao.editMessage(roomId, messageId, text, lastEdited)
    }

    override suspend fun updateMemberPhoto(roomId: String, userName: String, photo: String) {
        messageDao.updateMemberPhoto(roomId, userName, photo)
    }

    /**
     * Public entry to the private mapper for callers outside this class.
     */
    fun toChatMessageModel(row: ChatMessageRow): ChatMessageModel = row.toModel()

    /**
     * Maps each reaction child to MessageMemberEntity(reaction, userName), and builds
     * MessageReadInfo only when readTime is present, so a null readTime yields null read info.
     */
    private fun ChatMessageRow.toModel(): ChatMessageModel {
        return ChatMessageModel(
            message = message.run {
                // Fields are passed by position, so this order must follow ChatMessageInput's
                // constructor; reordering either side could swap values of the same type without a
                // compile error.
                ChatMessageInput(
                    id,
                    userName,
                    userPhoto,
                    date,
                    text,
                    type,
                    vtgId,
                    authorName,
                    targetUser,
                    targetName,
                    roomId,
                    subType,
                    thread,
                    anonymous,
                    encryptedFileLocation,
                    fileOriginalName,
                    fileSize,
                    lastEdited,
                    deleted
                )
            },
            reactions.map { childDbValue ->
                MessageMemberEntity(childDbValue.reaction, childDbValue.userName)
            },
            readTime?.let { readInfo ->
                MessageReadInfo(
                    readInfo.readTime,
                    readInfo.id
                )
            }
        )
    }
}
