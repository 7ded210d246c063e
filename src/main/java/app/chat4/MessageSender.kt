/*
 * Builds JSON payloads for chat actions and sends them over the server connection. New messages go
 * through the socket's request with a freshly generated id, while reactions, edits and deletes go
 * through the repository's request under their event-type constants.
 */
package app.chat4

import app.chat.ChatEvents
import app.chat.MessageReactionApplyRequest
import app.chat.RequestDeleteMessageType
import app.chat.RequestEditMessageType
import app.download.ServerConnectionRepository
import json.buildJsonObject
import java.util.UUID

class MessageSender(private val baseSocketConnector: ServerConnectionRepository) {

    /**
     * The call returns whatever the socket request returns. The timestamp is passed through as
     * given under the "when" key.
     */
    suspend fun sendMessage(
        timestamp: String,
        text: String,
        authorDisplayName: String,
        authorUserName: String,
        vtgId: Int?,
        roomId: String,
        targetName: String,
        targetUser: String,
        threadId: String,
        threadFlag: Boolean
    ) = baseSocketConnector.socket.request(
        eventName = ChatEvents.SEND_MESSAGE.eventName,
        data = buildJsonObject {
            // A new random UUID is made on each call, so calling twice with the same text sends
            // two messages with different ids.
            put("id", UUID.randomUUID().toString())
            put("when", timestamp)
            put("text", text)
            put("authorDisplayName", authorDisplayName)
            put("authorUserName", authorUserName)
            // A null vtgId is sent as an empty string rather than left out, so the key is always
            // present. For example, 42 is sent as "42".
            put("vtgId", vtgId?.toString() ?: "")
            put("roomId", roomId)
            put("targetName", targetName)
            put("targetUser", targetUser)
            // Thread info is a nested object filled by JsonParentIdBuilder from the thread id and
            // flag.
            put("threadInfo", buildJsonObject(JsonParentIdBuilder(threadId, threadFlag)))
        }
    )

    /** ApplyMessageReactionRequest {id, reactionId, type}; the server adds or removes the user's reaction. */
    suspend fun applyReaction(messageId: String, reactionId: String, type: String) = baseSocketConnector.request(
        MessageReactionApplyRequest.MESSAGE_REACTION_APPLY_REQUEST.value,
        buildJsonObject(ReactionJsonBuilder(messageId, reactionId, type))
    )

    /** RequestEditMessage {id, text}: the author (or staff) replaces a message's text. */
    suspend fun editMessage(messageId: String, text: String) = baseSocketConnector.request(
        RequestEditMessageType.TYPE.value,
        buildJsonObject { put("id", messageId); put("text", text) }
    )

    /** RequestDeleteMessage {id}: the author (or staff) deletes a message. */
    suspend fun deleteMessage(messageId: String) = baseSocketConnector.request(
        RequestDeleteMessageType.TYPE.value,
        buildJsonObject { put("id", messageId) }
    )
}
