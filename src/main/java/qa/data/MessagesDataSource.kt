/*
 * Declares room-scoped message storage: observable reads, suspend lookups, and suspend writes that
 * insert, mark read, react, edit and delete. The last four methods have default bodies that
 * forward to deleteMessage, editMessage, removeReaction and updateMemberPhoto, so an
 * implementation needs only the primary methods.
 */
package qa.data

import app.chat.data.ChatQueryFlow
import kotlinx.coroutines.flow.Flow

interface MessagesDataSource {

    fun observeMessages(roomId: String): ChatQueryFlow

    /**
     * The emitted count is nullable, so collectors must handle a null value.
     */
    fun observeUnreadCount(roomId: String, userName: String): Flow<Int?>

    suspend fun getMessageIds(roomId: String): List<String>

    /** Drops the room's stored messages; the server sends its history again on JoinChat. */
    suspend fun syncMessages(roomId: String)

    suspend fun getMessageById(messageId: String): ChatMessageDataEntity?

    suspend fun insert(message: ChatMessageContentEntity, reactions: List<ChatMessageReactionEntity>, readTime: Long?)

    suspend fun markRead(ids: List<String>, time: Long)

    suspend fun addReaction(messageId: String, reaction: String, userName: String)

    suspend fun removeReaction(messageId: String, reaction: String)

    suspend fun deleteMessage(roomId: String, messageId: String)

    suspend fun editMessage(roomId: String, messageId: String, text: String, lastEdited: Long)

    suspend fun updateMemberPhoto(roomId: String, userName: String, photo: String)

    /* The same writes under the names ChatDaemon gives them (through ChatRepository.qaEditor). */

    suspend fun deleteChatMessage(roomId: String, messageId: String) = deleteMessage(roomId, messageId)

    suspend fun editChatMessage(roomId: String, messageId: String, text: String, lastEdited: Long) =
        editMessage(roomId, messageId, text, lastEdited)

    suspend fun removeMessageReaction(messageId: String, reaction: String) = removeReaction(messageId, reaction)

    /**
     * A null photo skips updateMemberPhoto entirely, so the call has no effect in that case.
     */
    suspend fun updateMemberInfo(roomId: String, userName: String, photo: String?) {
        if (photo != null) updateMemberPhoto(roomId, userName, photo)
    }
}
