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

}
