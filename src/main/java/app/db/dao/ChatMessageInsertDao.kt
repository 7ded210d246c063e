package app.db.dao

import kotlinx.coroutines.flow.Flow

/**
 * Suspend members must be called from a coroutine. The observe methods return Flows without
 * suspending, and these only deliver values when collected.
 */
abstract class ChatMessageInsertDao {

    abstract suspend fun insertMessageRequest(roomId: String): Int

    abstract suspend fun updateUser(roomId: String): Int

    abstract suspend fun insertUser(roomId: String): Int

    /**
     * The return type is Any, so callers get no typed result from this update.
     */
    abstract suspend fun updateUserPhoto(userId: String, photo: String): Any

    abstract suspend fun insertMessages(messages: Array<out ChatMessageDb>)

    abstract suspend fun updateMessageDate(messageId: String, roomId: String, userId: String, date: Long)

    abstract fun observeRoomMessages(roomId: String, userId: String): Flow<List<Int>>

    abstract fun observeMessage(id: String): Flow<Int>

    abstract fun observeThread(thread: String): Flow<List<Int>>

    abstract fun observeUnread(roomId: String, userId: String): Flow<Long>

    abstract suspend fun updateReaction(messageId: String, roomId: String, userId: String): Int
}
