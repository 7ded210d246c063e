/*
 * Reports this user's participant state to the server. The caller's flags are built into a JSON
 * object, which is then emitted on the connection's socket.
 */
package app.participants2

import app.download.ServerConnectionRepository
import avatar.ParticipantStateUpdateToServerEvent
import json.JsonUtils

class SocketParticipantUpdater(baseSocketConnector: ServerConnectionRepository) {

    private val socketConnector: ServerConnectionRepository = baseSocketConnector

    /**
     * Updates server with details on participants state
     */
    suspend fun updateParticipantState(
        isVideoOn: Boolean,
        isUnMuted: Boolean,
        micBlocked: Boolean,
        isSpeakingInDiscussionMode: Boolean,
        roomId: String,
        userName: String
    ) {
        // Failures while building or sending the update are ignored.
        runCatching {
            val json = JsonUtils.buildJsonObject {
                // The flags are inverted: isMuted is true when isUnMuted is false, and videoOff
                // below is likewise the inverse of isVideoOn.
                put("isMuted", !isUnMuted)
                put("videoOff", !isVideoOn)
                // These three fields are always sent as false, whatever the caller's state.
                put("tableMuted", false)
                put("classMuted", false)
                put("micBlocked", micBlocked)
                put("optOutGalleries", false)
                put("isSpeakingInDiscussionMode", isSpeakingInDiscussionMode)
                put("roomId", roomId)
                put("userName", userName)
            }

            // The event name comes from ParticipantStateUpdateToServerEvent.value.
            socketConnector.socket.emit(ParticipantStateUpdateToServerEvent.value, json)
        }
    }


}
