/*
 * Declares the class room's suspend REST calls, followed by default members that forward to them
 * under other names. The forwarding members pass their arguments by position, so each argument
 * lands in the parameter at the same place, whatever its name. The null that classInfo returns for
 * a room that cannot be joined passes through fetchRoom unchanged.
 */
package app.network.api

import api.rsp.ClassInfoEntry
import api.rsp.PlaybackInvitation
import api.rsp.RspMeeting
import java.io.Serializable

/**
 * The class room REST calls (MeetingApi), implemented by AndroidApiClassUseCase. Some callers use
 * other names for the same calls; those are the default members at the end.
 */
interface ChromakeyApi {

    suspend fun forumDownload(classId: String, userId: Int, Token: String, authorization: String): String?

    suspend fun uploadChunk(classId: String, materialId: String, chunkIndex: Int): String

    suspend fun chatDownload(
        classId: String,
        materialId: String,
        userId: String,
        customHomePage: String,
        authorization: String
    ): String?

    suspend fun publicPlaybackRooms(userId: Int): Serializable

    suspend fun whiteboard(email: String): String?

    /**
     * Null when the server answers that the room cannot be joined.
     */
    suspend fun classInfo(baseUrl: String, role: String, roomName: String): ClassInfoEntry?

    suspend fun meeting(
        className: String,
        roomId: String,
        appId: Int,
        applicationId: String,
        recordPlayerEnabled: Boolean,
        isProf: Boolean
    ): RspMeeting

    suspend fun sendEvent(rating: Int, feedback: String)

    suspend fun publicPlaybackRoomInvitation(inviteCode: String): PlaybackInvitation

    suspend fun meetingMaterials(materialId: String, name: String): String

    suspend fun submitAnswers(materialId: String, quizzes: ArrayList<Any>, name: Long)

    /** Resolves a room code (token) or a room name (slug) under the school's API base URL. */
    suspend fun fetchRoom(baseUrl: String, token: String, slug: String): ClassInfoEntry? = classInfo(baseUrl, token, slug)

    /**
     * Forwards by position: room becomes className, role becomes roomId, vtgId appId, passcode
     * applicationId, withStreams recordPlayerEnabled and damp isProf.
     */
    suspend fun updateSettings(room: String, role: String, vtgId: Int, passcode: String, withStreams: Boolean, damp: Boolean): RspMeeting =
        meeting(room, role, vtgId, passcode, withStreams, damp)

    /**
     * meetingId goes in as materialId and source as name.
     */
    suspend fun deleteFile(meetingId: String, source: String): String = meetingMaterials(meetingId, source)

    /**
     * The meeting id is passed as whiteboard's email argument.
     */
    suspend fun fetchToken(meetingId: String): String? = whiteboard(meetingId)
}
