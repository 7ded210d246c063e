package app.network.api

import androidx.lifecycle.q1_2
import api.request.ClassReviewRequest
import api.request.EngagementEntityRequest
import api.request.PlaybackRoomInvitationRequest
import api.rsp.ClassInfoEntry
import api.rsp.ConnectListener
import api.rsp.PlaybackInvitation
import api.rsp.PlaybackOwner
import api.rsp.PlaybackPublicRoomInfo
import api.rsp.PlaybackPublicRoomOwner
import api.rsp.RspMeeting
import api.rsp.RspUser
import api.rsp.RspVtgInfo
import api.rsp.SeatingStrategy
import app.remote.MeetingApi
import com.brilaro.utils.exceptions.ApiException
import com.google.gson.Gson
import com.shazzle.codegen.daggermodules.AssistedRepository
import exceptions.ProfessorRoleException
import exceptions.RemovedFromRoomException
import exceptions.RoomLockedException
import exceptions.TaRoleException
import java.io.Serializable
import platform.PlatformInfo
import util.FieldAppender

/**
 * Registered as the ChromakeyApi implementation for dependency injection.
 */
@AssistedRepository(
    clz = ChromakeyApi::class
)
class AndroidApiClassUseCase(
    private val repository: PlatformInfo,
    private val apiClient: MeetingApi,
    private val gson: Gson,
) : ChromakeyApi {

    override suspend fun forumDownload(
        classId: String,
        userId: Int,
        Token: String,
        authorization: String
    ): String? {
        val result =
            apiClient.downloadForumFile(classId, userId, Token, authorization).fileLocation
        return result
    }


    override suspend fun uploadChunk(
        classId: String,
        materialId: String,
        chunkIndex: Int
    ): String {

        // q1_2.i wraps the call result with gson, and getOrThrow rethrows any failure to the
        // caller. A missing preferredLink gives an empty string, not null.
        val result =
            q1_2.i(apiClient.getTableMaterials(classId, materialId, chunkIndex), gson)
                .getOrThrow().preferredLink ?: ""
        return result
    }


    override suspend fun chatDownload(
        classId: String,
        materialId: String,
        userId: String,
        customHomePage: String,
        authorization: String
    ): String? {
        val result = apiClient.downloadChatFile(
            classId, materialId, userId, customHomePage, authorization
        ).fileLocation
        return result
    }

    override suspend fun publicPlaybackRooms(userId: Int): Serializable {
        val classPlaybackRooms =
            q1_2.i(apiClient.getClassPlaybackRooms(userId), gson).getOrThrow().playbackRooms

        // Each server room is copied into a fresh ArrayList of PlaybackPublicRoomInfo, keeping
        // only the user count, class name, owner name and picture, and room id.
        val playbackRooms = classPlaybackRooms.mapTo(ArrayList<PlaybackPublicRoomInfo>()) { room ->
            PlaybackPublicRoomInfo(
                activeUsers = room.activeUsersCount,
                className = room.className,
                owner = PlaybackPublicRoomOwner(
                    name = room.owner.name,
                    pictureUrl = room.owner.pictureUrl
                ),
                roomId = room.roomId
            )
        }
        return playbackRooms
    }

    override suspend fun whiteboard(email: String): String? {
        // The platform name comes from PlatformInfo, so the same email can map to a different
        // whiteboard on another platform.
        val platform = repository.platformName
        val result = q1_2.i(
            apiClient.getWhiteboardId(
                undergrad = email,
                platform = platform
            ),
            gson
        ).getOrThrow().whiteboardId

        return result

    }

    override suspend fun classInfo(baseUrl: String, role: String, roomName: String): ClassInfoEntry? {
        val url =FieldAppender.appendPath(baseUrl, "class-info")
        // The role and room name go to the endpoint built from baseUrl plus "class-info", with an
        // empty string as the last argument.
        val response = q1_2.i(apiClient.joinRoom(url, roomName, role, ""), gson).getOrThrow()
        // A response that is not ok gives null instead of throwing, so callers must treat null as
        // a refusal.
        if (response.ok) {
            val result = ClassInfoEntry(
                className = response.classInfo.classId,
                joinCode = response.classInfo.joinToken,
                roomId = response.classInfo.roomName,
                category = response.classInfo.helpCenter.preferredLink,
                type = response.classInfo.displayName?.mainRoomName ?: response.classInfo.roomName,
                role = response.classInfo.isMyPlayback,
                owner = PlaybackOwner(
                    name = response.classInfo.owner?.name ?: "",
                    email = response.classInfo.owner?.email ?: "",
                    pictureUrl = response.classInfo.owner?.pictureUrl ?: "",
                )
            )
            return result
        } else {
            return null
        }
    }

    override suspend fun meeting(
        className: String,
        roomId: String,
        appId: Int,
        applicationId: String,
        recordPlayerEnabled: Boolean,
        isProf: Boolean
    ): RspMeeting {

        // The device flags are fixed: always mobile, never camera or VRM, platform "REMOTE", email
        // opt-in on. Only the room, application and role inputs vary per call.
        val bau = q1_2.i(
            apiClient.createMeeting(
                className=className,
                appRef=roomId,
                roomId= appId,
                applicationId = applicationId,
                recordPlayerEnabled=recordPlayerEnabled,
                isProf=isProf,
                isMobile= true,
                isCamera=false,
                isVRM = false,
                platform="REMOTE",
                optInEmailEnabled=true
            ),
            gson
        ).getOrThrow()

        // Being removed from the room is checked before the lock, so a removed user gets
        // RemovedFromRoomException even when the room is also locked.
        if (bau.errorCode == "REMOVED_FROM_ROOM") {
            throw RemovedFromRoomException(bau.msg)
        }

        if (bau.isRoomLocked) {
            throw RoomLockedException(bau.msg)
        }

        // The checks from here down run in order and throw on the first missing field, so the
        // mapping below can assume roomId, user.streamId, user.msAuthToken and vtgInfo.vtgStrategy
        // are present.
        if (bau.roomId == null) {
            throw ApiException(bau.msg ?: "Cannot find room id")
        }

        if (bau.user?.streamId == null) {
            throw ApiException("Cannot find user screamId")
        }

        if (bau.user?.msAuthToken == null) {
            throw ApiException("Cannot find user msAuthToken")
        }

        if (bau.vtgInfo?.vtgStrategy == null) {
            throw ApiException("Cannot find vtgStrategy")
        }

        // A "prof" or "ta" role from the server, compared without case, is rejected only when the
        // caller did not ask for the professor view; with isProf true both pass.
        if (bau.highestAuthorizedRole.equals("prof", ignoreCase = true)
            && (!isProf)
        ) {
            throw ProfessorRoleException("Only student role allowed")
        }

        if (bau.highestAuthorizedRole.equals("ta", ignoreCase = true)
            && (!isProf)
        ) {
            throw TaRoleException("Only student role allowed")
        }

        val user: RspUser? = bau.user?.let {
            RspUser(
                streamId = it.streamId,
                screenStreamId = it.screenStreamId,
                cameraStreamId = it.requestStreamId,
                roomAuthToken = it.streamToken,
                screenAuthToken = it.screenStreamToken,
                cameraAuthToken = it.requestStreamToken,
                msAuthToken = it.msAuthToken,
                msEndPoint = it.globalSubscribeToken
            )
        }


        val vtgI: ConnectListener? = bau.vtgInfo?.vtgI?.let { vtgI ->
            ConnectListener(
                vtgI = vtgI.vtgId,
                vtgS = vtgI.vtgDBId,
                vtgL = vtgI.vtgName
            )
        }


        val vtgS: ConnectListener? = bau.vtgInfo?.vtgS?.let { vtgS ->
            ConnectListener(
                vtgI = vtgS.vtgId,
                vtgS = vtgS.vtgDBId,
                vtgL = vtgS.vtgName
            )

        }

        // any strategy other than the two controlled ones is treated as free seating
        val seatingStrategy = when (bau.vtgInfo?.vtgStrategy) {
            "INSTRUCTOR_CONTROLLED" -> SeatingStrategy.InstructorControlled
            "STUDENT_CONTROLLED" -> SeatingStrategy.StudentControlled
            else -> SeatingStrategy.Free
        }

        // With no available list the result is an empty list, never null.
        val availableVtgs: List<ConnectListener> = bau.vtgInfo?.availableVtgs?.let { availableVtgs ->
            availableVtgs.map { vtg ->
                ConnectListener(
                    vtgI = vtg.vtgId,
                    vtgS = vtg.vtgDBId,
                    vtgL = vtg.vtgName
                )
            }
        } ?: emptyList()

        val vtgInfo: RspVtgInfo? = bau.vtgInfo?.let { vtg ->
            RspVtgInfo(
                vtgI = vtgI,
                vtgS = vtgS,
                vtgStrategy = seatingStrategy,
                vtgLocked = vtg.vtgLocked,
                availableVtgs = availableVtgs
            )
        }

        // Host and visibility are built even with no playback room info: host fields are then null
        // and visibility defaults to false.
        val rspPlaybackRoomInfo = RspMeeting.PlaybackRoomInfo(
            host = RspMeeting.PlaybackRoomInfo.Host(
                name = bau.playbackRoomInfo?.host?.name,
                id = bau.playbackRoomInfo?.host?.id,
                email = bau.playbackRoomInfo?.host?.email
            ),
            isExternallyVisible = bau.playbackRoomInfo?.isExternallyVisible ?: false
        )

        val directClassToScreenDetails = bau.directClassToScreenDetails?.directClassToScreen

        val rspMeeting = RspMeeting(
            classId = bau.classId,
            className = bau.className,
            clusterId = bau.emsClusterId,
            highestAuthorizedRole = bau.highestAuthorizedRole,
            vtgInfo = vtgInfo,
            ok = bau.ok,
            role = bau.role,
            roomId = bau.roomId,
            isRoomLocked = bau.isRoomLocked,
            user = user,
            classController = rspPlaybackRoomInfo,
            directClassToScreen = directClassToScreenDetails
        )
        return rspMeeting
    }

    override suspend fun sendEvent(rating: Int, feedback: String) {
       val  request = ClassReviewRequest(
           rating = rating,
           feedback = feedback,
           platform = repository.platformName
       )
        // The submit result is not read, so a failed submission is not reported here.
        apiClient.submitReviews(request)

    }

    override suspend fun publicPlaybackRoomInvitation(inviteCode: String): PlaybackInvitation {

        // The invite code is sent in the roomId field of the request.
        val entity = PlaybackRoomInvitationRequest(roomId = inviteCode)

        val  response= q1_2.i(apiClient.postInvitation(entity), gson).getOrThrow()
        return PlaybackInvitation(
            link = response.token.shortLink,
            inviteCode = response.token.token
        )
    }

    override suspend fun meetingMaterials(materialId: String, name: String): String {
        val result =
            q1_2.i(apiClient.getClassMaterials(materialId,name ), gson).getOrThrow().preferredLink ?: ""
        return result
    }

    override suspend fun submitAnswers(
        materialId: String,
        quizzes: ArrayList<Any>,
        name: Long
    ) {
        // The material id is sent as the roomId, and the name parameter is sent as the timestamp.
        val  entity = EngagementEntityRequest(
            roomId = materialId,
            engagementEntities = quizzes,
            timestamp = name
        )
        apiClient.postEngagement(entity)
    }

}
