/*
 * Adapts ChatDao and ReadDao to the QaDataSource interface, keeping no state beyond the two DAOs.
 * Observing methods map every Flow emission from the DAO through one of two private converters:
 * message view rows become QaMessageContentEntity, and LastData rows become
 * QaUserTargetLastDataEntity. Writes go the other way: saveMessages builds MessageDb rows, and the
 * other suspend methods forward their arguments to a single DAO call. readThread is the one method
 * that uses both DAOs, turning ids from ChatDao.markRead into ReadDb rows.
 */
package app.chat.data

import app.db.ChatDao
import app.db.LastData
import app.db.MessageDb
import app.db.MessageTimeView
import app.db.ReadDao
import app.db.ReadDb
import com.shazzle.codegen.daggermodules.AssistedRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import qa.data.QaDataSource
import qa.data.QaMessageContentEntity
import qa.data.QaUserTargetLastDataEntity

@AssistedRepository(clz = QaDataSource::class)
class RoomQaMessagesDataSource(
    private val messagesDao: ChatDao,
    private val readDao: ReadDao
) : QaDataSource {
    override fun getTargetData(room: String, threadId: String?): Flow<List<QaMessageContentEntity>> {
        // Each emission is converted as a whole list, and a null threadId goes to the DAO
        // unchanged.
        return messagesDao.observeThread(room, threadId).map { it.toMessageModels() }
    }

    override fun getQaSettings(room: String): Flow<List<QaMessageContentEntity>> {
        // Uses the same converter as getTargetData, but over observeMessages for the whole room.
        return messagesDao.observeMessages(room).map { it.toMessageModels() }
    }

    override suspend fun postAnswer(roomId: String, userId: String, fileLocation: String) {
        // Only the DAO's updateFileLocation is called, and nothing else is written here.
        messagesDao.updateFileLocation(roomId, userId, fileLocation)
    }

    override fun threadMessagesData(room: String): Flow<List<QaUserTargetLastDataEntity>> {
        // The three summary flows share one converter and differ only in the DAO query: pinned,
        // unread or files.
        return messagesDao.observePinned(room).map { it.toThreadModels() }

    }

    override fun threadMessagesUnreadData(room: String): Flow<List<QaUserTargetLastDataEntity>> {
        return messagesDao.observeUnread(room).map { it.toThreadModels() }
    }

    override fun threadVerifiedData(room: String): Flow<List<QaUserTargetLastDataEntity>> {
        return messagesDao.observeFiles(room).map { it.toThreadModels() }
    }


    override suspend fun insertMessages() {
        // Calls clearAll only, and no rows are inserted here.
        messagesDao.clearAll()
    }

    override suspend fun syncMessages(roomId: String, userId: String, force: Boolean) {
        // The force flag is passed through without any check here.
        messagesDao.deleteMessages(roomId, userId, force)
    }

    override suspend fun saveMessages(messages: Array<QaMessageContentEntity>) {

        // Null encryptedFileLocation and fileOriginalName become empty strings, so stored rows
        // never hold null in those two fields, while all other fields are copied as they are.
        val array = messages.map {
            MessageDb(
                id = it.id,
                userName = it.userName,
                userPhoto = it.userPhoto,
                date = it.date,
                text = it.text,
                type = it.type,
                vtgId = it.vtgId,
                authorName = it.authorName,
                targetUser = it.targetUser,
                targetName = it.targetName,
                readTime = it.readTime,
                roomId = it.roomId,
                subType = it.subType,
                thread = it.thread,
                anonymous = it.anonymous,
                encryptedFileLocation = it.encryptedFileLocation ?: "",
                fileOriginalName = it.fileOriginalName ?: "",
                verified = it.verified,
                lastEdited = it.lastEdited,
                pinned = it.pinned
            )
        }.toTypedArray()
        // All rows go to the DAO in one vararg call, and an empty input array gives a call with no
        // rows.
        messagesDao.insertMessages(*array)

    }

    override suspend fun deleteAll(roomId: String, userId: String) {
        // Forwards roomId and userId to updateRoom and does nothing else.
        messagesDao.updateRoom(roomId, userId)
    }

    // Stores a read record with the given time for every message id returned by the DAO.
    override suspend fun readThread(roomId: String, userId: String, readTime: Long) {
        // For example, if markRead returns three ids, insertReads gets three ReadDb rows sharing
        // the same readTime; if it returns none, insertReads is called with no rows.
        val messages = messagesDao.markRead(roomId, userId)
        readDao.insertReads(*messages.map { ReadDb(readTime, it) }.toTypedArray())
    }

    override suspend fun deleteMessage(roomId: String, userId: String) {
        // Forwards to updateUser and does nothing else.
        messagesDao.updateUser(roomId, userId)
    }

    override suspend fun updateLastEdited(roomId: String, userId: String, lastEdited: Long?) {
        // A null lastEdited is passed on to the DAO as null.
        messagesDao.updateLastEdited(roomId, userId, lastEdited)
    }

    /** Rows of the Q&A view as stored messages (what QaQueryFlow hands over untyped). */
    fun toQaMessages(rows: List<Any?>): List<QaMessageContentEntity> = rows.map { it as MessageTimeView? }.toMessageModels()

    /**
     * Null rows are dropped, so [row, null, row] gives two entities, and readAt fills readTime;
     * file fields stay nullable here, unlike in saveMessages.
     */
    private fun List<MessageTimeView?>.toMessageModels(): ArrayList<QaMessageContentEntity> {
        return mapNotNull {
            if (it != null) {
                QaMessageContentEntity(
                    vtgId = it.vtgId,
                    date = it.date,
                    readTime = it.readAt,
                    lastEdited = it.lastEdited,
                    pinned = it.pinned,
                    id = it.id,
                    userName = it.userName,
                    userPhoto = it.userPhoto,
                    text = it.text,
                    type = it.type,
                    authorName = it.authorName,
                    targetUser = it.targetUser,
                    targetName = it.targetName,
                    roomId = it.roomId,
                    subType = it.subType,
                    thread = it.thread,
                    anonymous = it.anonymous,
                    verified = it.verified,
                    encryptedFileLocation = it.encryptedFileLocation,
                    fileOriginalName = it.fileOriginalName
                )
            } else null
        } as ArrayList<QaMessageContentEntity>
    }

    /**
     * Keeps only count and userId, one entity per row, in the DAO's order.
     */
    private fun List<LastData>.toThreadModels(): ArrayList<QaUserTargetLastDataEntity> {
        return map {
            QaUserTargetLastDataEntity(
                count = it.count,
                userId = it.userId
            )
        } as ArrayList<QaUserTargetLastDataEntity>
    }

}
