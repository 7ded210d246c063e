/*
 * Stores and reads the Q&A messages of the current chat room through a QaDataSource, keying every
 * read, write and delete by the key built from roomIdProvider. Incoming message events become
 * content rows on insert, and reads return flows that turn each row list into QaMessageEntity
 * values by splitting the stored text into subject and details. Read state is kept as a read time:
 * it is set on insert for the signed-in user's own messages and by markAsRead for a whole thread.
 */
package app.chat3

import app.chat.DeleteMessageEvent
import app.chat.QaMessageEntity
import app.chat.QaMessageEvent
import app.chat4.ChatCacheKey
import app.log.Logger2
import auth.UserDataRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import org.joda.time.DateTime
import qa.data.QaDataSource
import qa.data.QaMessageContentEntity

class QaRepository(
    private val userDataRepository: UserDataRepository,
    val messagesDao: QaDataSource,
    private val timeSource: TimeSource,
    val roomIdProvider: ChatCacheKey
) {
    /**
     * Each event becomes one row with fixed defaults for the photo, target and type fields, its
     * date stored as epoch milliseconds and tagged with the current room key.
     */
    suspend fun insertEntries(messages: List<QaMessageEvent>) {
        val entries = messages.map {
            // Rows whose userName matches the signed-in e-mail get the current time as readTime,
            // so they count as read; all others get 0, which toEntries treats as unread.
            QaMessageContentEntity(
                id = it.id,
                userName = it.userName,
                userPhoto = null,
                vtgId = 0,
                targetUser = "",
                targetName = "",
                subType = "text",
                lastEdited = null,
                type = "text",
                authorName = it.authorName,
                text = it.text,
                date = it.date.millis,
                verified = it.verified,
                anonymous = it.anonymous,
                encryptedFileLocation = it.encryptedFileLocation,
                fileOriginalName = it.fileOriginalName,
                roomId = roomIdProvider.buildKey(),
                thread = it.thread,
                pinned = it.pinned,
                readTime = if (it.userName == userDataRepository.email.get()) System.currentTimeMillis() else 0
            )
        }
        messagesDao.saveMessages(entries.toTypedArray())
    }

    fun entries(): Flow<List<QaMessageEntity>> {
        Logger2.d(message = "Loading qa entries with roomId: ${roomIdProvider.buildKey()}")
        // The room key is built once, when entries() is called, so later emissions keep that room
        // even if the key would change.
        return messagesDao.getQaSettings(roomIdProvider.buildKey())
            .map {
                val entries = it.toEntries()
                entries
            }
    }

    suspend fun delete(event: DeleteMessageEvent) {
        messagesDao.deleteMessage(roomIdProvider.buildKey(), event.id)
        messagesDao.deleteAll(roomIdProvider.buildKey(), event.id)
    }

    /** The Q&A store's writes, as ChatDaemon applies chat-channel events to it. */
    val qaDao: QaStoreWrites get() = QaStoreWrites(messagesDao)

    /** The signed-in user's name (e-mail), which marks the user's own messages. */
    fun ownUserName() = userDataRepository.email.get()

    /** [delete] under the name ChatDaemon calls. */
    suspend fun deleteChatMessage(event: DeleteMessageEvent) = delete(event)

    /** The answers of one question, oldest first. */
    fun answers(threadId: String): Flow<List<QaMessageEntity>> =
        messagesDao.getTargetData(roomIdProvider.buildKey(), threadId).map { it.toEntries() }

    /** Opening a question marks it and its answers read now. */
    suspend fun markAsRead(threadId: String) {
        // The read time comes from timeSource, while insertEntries uses System.currentTimeMillis
        // directly.
        messagesDao.readThread(roomIdProvider.buildKey(), threadId, timeSource.now())
    }

    /**
     * Example: text "Where?\nLine A\nLine B" gives subject "Where?" and details "Line A\nLine B";
     * text with no newline becomes the whole subject with empty details, and empty text gives both
     * empty. read is true for any nonzero readTime, and pinned is true whenever the stored pinned
     * value is non-null.
     */
    internal fun List<QaMessageContentEntity>.toEntries(): List<QaMessageEntity> {
        return map { qaMessageContentEntity ->
            // first line is the title, the remaining lines are the body
            val split = qaMessageContentEntity.text.split("\n")
            val title = split.getOrElse(0) { "" }
            val text = if (split.size > 1) {
                split.subList(1, split.size)
                    .joinToString(separator = "\n")
            } else {
                ""
            }

            QaMessageEntity(
                id = qaMessageContentEntity.id,
                date = DateTime(qaMessageContentEntity.date),
                photo = qaMessageContentEntity.userPhoto,
                roomId = qaMessageContentEntity.roomId,
                userName = qaMessageContentEntity.userName,
                subType = qaMessageContentEntity.subType,
                authorName = qaMessageContentEntity.authorName,
                verified = qaMessageContentEntity.verified,
                subject = title,
                details = text,
                vtgId = qaMessageContentEntity.vtgId,
                thread = qaMessageContentEntity.thread,
                anonymous = qaMessageContentEntity.anonymous,
                read = qaMessageContentEntity.readTime != 0L,
                pinned = qaMessageContentEntity.pinned != null,
                fileName = qaMessageContentEntity.fileOriginalName,
                fileLocation = qaMessageContentEntity.encryptedFileLocation,
            )
        }
    }

}
