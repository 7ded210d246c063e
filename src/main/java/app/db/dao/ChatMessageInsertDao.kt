/*
 * Declares the chat message store operations, with suspend writes and lookups keyed by room or
 * message id, and Flow streams that a caller collects to watch a room.
 */
package app.db.dao

import kotlinx.coroutines.flow.Flow

abstract class ChatMessageInsertDao {

    abstract suspend fun updateUserPhoto(userId: String, photo: String): Any

    /**
     * The out projection also accepts an array whose element type is a subtype.
     */
    abstract suspend fun insertMessages(messages: Array<out ChatMessageDb>)

    abstract fun observeUnread(roomId: String, userId: String): Flow<Long>

    /** The room's messages by date, each with its reactions and read mark. */
    abstract fun observeMessages(roomId: String): Flow<List<ChatMessageRow>>

    /**
     * Null when no message matches that id.
     */
    abstract suspend fun getMessage(id: String): ChatMessageRow?

    abstract suspend fun getMessageIds(roomId: String): List<String>

    abstract suspend fun deleteRoomMessages(roomId: String)

    abstract suspend fun updateMemberPhoto(roomId: String, userName: String, photo: String)

    abstract suspend fun markDeleted(roomId: String, messageId: String)

    abstract suspend fun editMessage(roomId: String, messageId: String, text: String, lastEdited: Long)
}
