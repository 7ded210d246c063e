/*
 * Writes chat-channel events into the Q&A data source, namely single entries, member pictures and
 * verified flags, with one QaDataSource call each.
 */
package app.chat3

import qa.data.QaDataSource
import qa.data.QaMessageContentEntity

/**
 * The Q&A store's writes, as ChatDaemon applies chat-channel events to it (FORUM messages, member
 * pictures, verified flags); the Q&A counterpart of ChatRepository.qaEditor.
 */
class QaStoreWrites(private val messagesDao: QaDataSource) {
    /**
     * The single entry is wrapped in a one-element array because saveMessages takes a batch.
     */
    suspend fun insertEntries(entry: QaMessageContentEntity) = messagesDao.saveMessages(arrayOf(entry))

    /** postAnswer is the data source's picture update (room, user name, picture). */
    suspend fun updateMemberInfo(roomId: String, userName: String, photo: String?) {
        // A null photo writes nothing, so this method never clears a stored picture.
        if (photo != null) messagesDao.postAnswer(roomId, userName, photo)
    }

    /** syncMessages sets the verified flag of one message, as QaEventHandler writes it. */
    suspend fun markVerified(roomId: String, messageId: String, verified: Boolean) =
        messagesDao.syncMessages(roomId, messageId, verified)
}
