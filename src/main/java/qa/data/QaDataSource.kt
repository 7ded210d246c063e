/*
 * Contract for Q&A message storage, keyed by room, message and author ids; reads return Flows of
 * entity lists, while writes such as saving, marking read, editing, deleting and syncing are
 * suspend functions.
 */
package qa.data

import kotlinx.coroutines.flow.Flow

interface QaDataSource {
    suspend fun saveMessages(data: Array<QaMessageContentEntity>)
    fun getQaSettings(roomId: String): Flow<List<QaMessageContentEntity>>
    fun threadVerifiedData(msgId: String): Flow<List<QaUserTargetLastDataEntity>>
    suspend fun readThread(msgId: String, authorId: String, time: Long)
    /**
     * A null time is accepted here, matching the nullable lastEdited field on
     * QaMessageContentEntity.
     */
    suspend fun updateLastEdited(msgId: String, authorId: String, time: Long?)
    suspend fun deleteMessage(msgId: String, authorId: String)
    suspend fun deleteAll(roomId: String, authorId: String)
    suspend fun syncMessages(roomId: String, authorId: String, enabled: Boolean)
    fun threadMessagesData(msgId: String): Flow<List<QaUserTargetLastDataEntity>>
    fun threadMessagesUnreadData(msgId: String): Flow<List<QaUserTargetLastDataEntity>>
    /**
     * The author id is nullable here, unlike in the write methods.
     */
    fun getTargetData(msgId: String, authorId: String?): Flow<List<QaMessageContentEntity>>
    suspend fun insertMessages()
    suspend fun postAnswer(id: String, user: String, target:String)

}
