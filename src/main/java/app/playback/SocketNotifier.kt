package app.playback

import app.download.ServerConnectionRepository
import app.storage.AppPreferences
import json.JsonUtils
import platform.PlatformInfo
import session.connect.CurrentMeetingRepository

class SocketNotifier(
    private val baseSocketConnector: ServerConnectionRepository,
    val sessionRepository: AppPreferences,
    val currentMeetingRepository: CurrentMeetingRepository,
    val userStore: PlatformInfo,
) {
    fun getMeetingRepository() = currentMeetingRepository
    @JvmName("userStoreOf") fun getUserStore() = userStore
    @JvmName("sessionRepositoryOf") fun getSessionRepository() = sessionRepository
    suspend fun push(event: String, json: org.json.JSONObject) = baseSocketConnector.push(event, json)

    /**
     * The payload carries no room id or sender name; the caller chooses the event name.
     */
    suspend fun sendAssignmentToggle(socketEvent: String, assignmentId: Int, isActive: Boolean) {
        baseSocketConnector.push(
            eventName = socketEvent,
            data = JsonUtils.buildJsonObject(ToggleAssignmentJsonBuilder(assignmentId, isActive)),
        )
    }


    /** The class socket the playback room's messages go out on. */
    val socketConnector: ServerConnectionRepository get() = baseSocketConnector

    /** The PlaybackVisibilityUpdate payload: the room made public (true) or invite-only (false). */
    fun publicToggleMessageBuilder(isPublic: Boolean) = VisibilityJsonBuilder(this, isPublic)

    /** The class socket, under the name the unblock job sends on. */
    val client: ServerConnectionRepository get() = baseSocketConnector

    /**
     * Asks the server to change the class state so that exactly these students have their mic
     * blocked (ChangeClassState with the ids as session data).
     */
    suspend fun sendDeniedMic(participantIds: List<String>) =
        baseSocketConnector.send("ChangeClassState", JsonUtils.build(SessionDataRequestJsonBuilder(this, participantIds)))
}
