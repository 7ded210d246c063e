package qa.data

import app.chat.data.ChatQueryFlow
import app.chat.data.LastMessageFlow
import app.chat.data.UnreadDataFlow
import app.chat.data.UnreadDataSecondFlow

interface MessagesDataSource {

    /**
     * Observe calls don't suspend; they return flow types that callers collect.
     */
    fun observeMessages(roomId: String): LastMessageFlow

    fun observeReactions(messageId: String, userName: String): UnreadDataFlow

    fun observeRoom(userId: String, target: String): ChatQueryFlow

    fun observeLastData(userId: String): UnreadDataSecondFlow

    /**
     * Suspends until the message, its reactions and read time are returned together.
     */
    suspend fun getMessageData(messageId: String): ChatMessageDataEntity

    /**
     * The read time is passed as a nullable Long, not as a ChatMessageTimeEntity.
     */
    suspend fun saveMessage(message: ChatMessageContentEntity, reactions: List<ChatMessageReactionEntity>, readTime: Long?)

    suspend fun deleteMessages(messages: List<String>, date: Long)

    suspend fun fetchMessagesAfter(rid: String, type: String, from: String, date: Long)

    suspend fun updateRoom(roomId: String, userName: String)

    suspend fun getUserInfo(userId: String, roomId: String)

    suspend fun updateThread(messageId: String, roomId: String, thread: String)

    suspend fun sendReaction(messageId: String, userName: String, reaction: String)

    suspend fun updateMessage(messageId: String)

    suspend fun sendMessage(messageId: String)
}
