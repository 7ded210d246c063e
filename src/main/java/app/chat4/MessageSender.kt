package app.chat4

import app.chat.ChatEvents
import app.download.ServerConnectionRepository
import json.buildJsonObject
import java.util.UUID

class MessageSender(private val baseSocketConnector: ServerConnectionRepository) {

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
            // Each call gets a fresh random id, so sending the same text twice produces two
            // separate messages.
            put("id", UUID.randomUUID().toString())
            put("when", timestamp)
            put("text", text)
            put("authorDisplayName", authorDisplayName)
            put("authorUserName", authorUserName)
            // A null vtgId is sent as an empty string, so the key is always present and always a
            // string.
            put("vtgId", vtgId?.toString() ?: "")
            put("roomId", roomId)
            put("targetName", targetName)
            put("targetUser", targetUser)
            // The thread fields go in a nested "threadInfo" object, not at the top level.
            put("threadInfo", buildJsonObject(JsonParentIdBuilder(threadId, threadFlag)))
        }
    )
}
