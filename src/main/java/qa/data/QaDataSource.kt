package qa.data

import app.chat.data.QaQueryFlow
import app.chat.data.QaQuerySecondFlow
import app.chat.data.ThreadMessagesFlow
import app.chat.data.ThreadUnreadMessagesFlow
import app.chat.data.ThreadVerifiedFlow

/**
 * Storage for Q&A messages. The mutating calls are suspend functions, and the queries return
 * flows. Update and delete calls are keyed by both message id and author id.
 */
interface QaDataSource {
    suspend fun saveMessages(data: Array<QaMessageContentEntity>)
    fun getQaSettings(roomId: String): QaQueryFlow
    fun getUserQa(msgId: String): ThreadVerifiedFlow
    suspend fun updateReadTime(msgId: String, authorId: String, time: Long)
    suspend fun updateLastEdited(msgId: String, authorId: String, time: Long?)
    suspend fun deleteMessage(msgId: String, authorId: String)
    suspend fun deleteAll(roomId: String, authorId: String)
    /**
     * A null authorId is allowed here, unlike the other calls that take an author.
     */
    suspend fun syncMessages(roomId: String, authorId: String?, enabled: Boolean)
    fun getUserInfo(msgId: String): ThreadMessagesFlow
    fun getLastData(msgId: String): ThreadUnreadMessagesFlow
    fun getTargetData(msgId: String, authorId: String): QaQuerySecondFlow
    suspend fun insertMessages()
    suspend fun postAnswer(id: String, user: String, target:String)

}
