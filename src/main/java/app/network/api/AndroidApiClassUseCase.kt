/*
 * Implements ChromakeyApi on top of MeetingApi, with one endpoint call per method. Most methods
 * decode the reply through parseResponse with the shared Gson, unwrap it with getOrThrow, and copy
 * the network fields into api.rsp types. The download methods read location straight from the
 * call. sendEvent and submitAnswers ignore the reply. meeting is the heaviest path: it checks the
 * createMeeting reply in a fixed order, throws typed exceptions for removal, a locked room,
 * missing fields or a role mismatch, and then builds RspMeeting.
 */
package app.network.api

import api.request.ClassReviewRequest
import api.request.EngagementEntityRequest
import api.request.PlaybackRoomInvitationRequest
import api.rsp.ClassInfoEntry
import api.rsp.Vtg
import api.rsp.PlaybackInvitation
import api.rsp.PlaybackOwner
import api.rsp.PlaybackPublicRoomInfo
import api.rsp.PlaybackPublicRoomOwner
import api.rsp.RspMeeting
import api.rsp.User
import api.rsp.VtgInfo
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

@AssistedRepository(
    clz = ChromakeyApi::class
)
/**
 * Keeps no mutable state. repository supplies the platform and user names, apiClient makes the
 * calls, and gson is handed to parseResponse for decoding.
 */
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
        // Returns the reply's location as it comes; this reply does not go through parseResponse
        // or getOrThrow.
        val result =
            apiClient.downloadForumFile(classId, userId, Token, authorization).location
        return result
    }


    override suspend fun uploadChunk(
        classId: String,
        materialId: String,
        chunkIndex: Int
    ): String {

        // A missing preferredLink becomes an empty string, so callers always get a String and must
        // treat "" as having no link.
        val result =
            parseResponse(apiClient.getTableMaterials(classId, materialId, chunkIndex), gson)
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
        ).location
        return result
    }

    override suspend fun publicPlaybackRooms(userId: Int): Serializable {
        val classPlaybackRooms =
            parseResponse(apiClient.getClassPlaybackRooms(userId), gson).getOrThrow().rooms

        // Each network room is copied into a PlaybackPublicRoomInfo. Building an ArrayList is what
        // lets the result be returned as Serializable, and an empty rooms list gives an empty
        // ArrayList.
        val playbackRooms = classPlaybackRooms.mapTo(ArrayList<PlaybackPublicRoomInfo>()) { room ->
            PlaybackPublicRoomInfo(
                activeUsersCount = room.activeUsersCount,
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
        val platform = repository.platformName
        val result = parseResponse(
            apiClient.getWhiteboardId(
                roomId = email,
                userName = platform
            ),
            gson
        ).getOrThrow().id

        return result

    }

    override suspend fun classInfo(baseUrl: String, role: String, roomName: String): ClassInfoEntry? {
        // Builds the endpoint by appending the class-info segment to the caller's baseUrl; the
        // last joinRoom argument is always an empty string.
        val url =FieldAppender.appendPath(baseUrl, "class-info")
        val response = parseResponse(apiClient.joinRoom(url, roomName, role, ""), gson).getOrThrow()
        // A reply with ok false gives null instead of an exception, so callers must handle null as
        // a refused lookup.
        if (response.ok) {
            // Optional fields get defaults: displayRoomName falls back to roomName, and each owner
            // field falls back to "". owner is therefore always a PlaybackOwner, even when the
            // reply has no playbackOwner.
            val result = ClassInfoEntry(
                classId = response.info.classId,
                joinToken = response.info.joinToken,
                roomName = response.info.roomName,
                helpCenterURL = response.info.configuration.helpCenterURL,
                displayRoomName = response.info.displayRoomName?.mainRoomName ?: response.info.roomName,
                isMyPlayback = response.info.isMyPlaybackRoom,
                owner = PlaybackOwner(
                    name = response.info.playbackOwner?.name ?: "",
                    email = response.info.playbackOwner?.email ?: "",
                    pictureUrl = response.info.playbackOwner?.pictureUrl ?: "",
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

        // The trailing flags and "REMOTE" are the same on every call; only the first six arguments
        // come from the caller.
        val bau = parseResponse(
            apiClient.createMeeting(
                className,
                roomId,
                appId,
                applicationId,
                recordPlayerEnabled,
                isProf,
                true,
                false,
                false,
                "REMOTE",
                true
            ),
            gson
        ).getOrThrow()

        // The checks run in this order, so a removed user gets RemovedFromRoomException even when
        // the room is also locked. The role checks run only after every required field has been
        // found present.
        if (bau.errorCode == "REMOVED_FROM_ROOM") {
            throw RemovedFromRoomException(bau.message)
        }

        if (bau.isRoomLocked) {
            throw RoomLockedException(bau.message)
        }

        // These null checks are what keep the later !! on roomId, streamId, msAuthToken, user and
        // vtgInfo from throwing. A non-null streamId implies user is non-null, and a non-null
        // vtgStrategy implies vtgInfo is non-null.
        if (bau.roomId == null) {
            throw ApiException(bau.message ?: "Cannot find room id")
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

        // Example: highestAuthorizedRole "Prof" with isProf false throws ProfessorRoleException,
        // while the same role with isProf true passes. The comparison ignores case.
        if (bau.highestAuthorizedRole.equals("prof", ignoreCase = true)
            && (!isProf)
        ) {
            throw ProfessorRoleException("Only student role allowed")
        }

        // Same check for "ta", which throws TaRoleException when isProf is false.
        if (bau.highestAuthorizedRole.equals("ta", ignoreCase = true)
            && (!isProf)
        ) {
            throw TaRoleException("Only student role allowed")
        }

        // Only copies fields here, since the checks above have already settled nullability.
        val user: User? = bau.user?.let {
            User(
                streamId = it.streamId!!,
                screenStreamId = it.screenStreamId,
                requestStreamId = it.requestStreamId,
                streamToken = it.streamToken,
                screenStreamToken = it.screenStreamToken,
                requestStreamToken = it.requestStreamToken,
                msAuthToken = it.msAuthToken!!,
                globalSubscribeToken = it.globalSubscribeToken
            )
        }


        // vtgI and vtgS stay null when the reply lacks them; of vtgInfo's fields, only vtgStrategy
        // is required.
        val vtgI: Vtg? = bau.vtgInfo?.vtgI?.let { vtgI ->
            Vtg(
                vtgId = vtgI.vtgId,
                vtgDBId = vtgI.vtgDBId,
                vtgName = vtgI.vtgName
            )
        }


        val vtgS: Vtg? = bau.vtgInfo?.vtgS?.let { vtgS ->
            Vtg(
                vtgId = vtgS.vtgId,
                vtgDBId = vtgS.vtgDBId,
                vtgName = vtgS.vtgName
            )

        }

        // any strategy other than the two controlled ones is treated as free seating
        val seatingStrategy = when (bau.vtgInfo?.vtgStrategy) {
            "INSTRUCTOR_CONTROLLED" -> SeatingStrategy.InstructorControlled
            "STUDENT_CONTROLLED" -> SeatingStrategy.StudentControlled
            else -> SeatingStrategy.UnrestrictedVtgStrategy
        }

        // A missing availableVtgs list becomes an empty list, so VtgInfo gets a list here and not
        // null.
        val availableVtgs: List<Vtg> = bau.vtgInfo?.availableVtgs?.let { availableVtgs ->
            availableVtgs.map { vtg ->
                Vtg(
                    vtgId = vtg.vtgId,
                    vtgDBId = vtg.vtgDBId,
                    vtgName = vtg.vtgName
                )
            }
        } ?: emptyList()

        val vtgInfo: VtgInfo? = bau.vtgInfo?.let { vtg ->
            VtgInfo(
                vtgI = vtgI,
                vtgS = vtgS,
                vtgStrategy = seatingStrategy,
                vtgLocked = vtg.vtgLocked,
                availableVtgs = availableVtgs
            )
        }

        // Host is always built. Its name, id and email are null when playbackRoomInfo or host is
        // absent, and isExternallyVisible defaults to false.
        val rspPlaybackRoomInfo = RspMeeting.PlaybackRoomInfo(
            host = RspMeeting.PlaybackRoomInfo.Host(
                name = bau.playbackRoomInfo?.host?.name,
                id = bau.playbackRoomInfo?.host?.id,
                email = bau.playbackRoomInfo?.host?.email
            ),
            isExternallyVisible = bau.playbackRoomInfo?.isExternallyVisible ?: false
        )

        // Null when directClassToScreenDetails is missing; it is passed to RspMeeting unchanged.
        val directClassToScreenDetails = bau.directClassToScreenDetails?.directClassToScreen

        val rspMeeting = RspMeeting(
            classId = bau.classId,
            roomName = bau.roomName,
            emsClusterId = bau.emsClusterId,
            highestAuthorizedRole = bau.highestAuthorizedRole,
            vtgInfo = vtgInfo!!,
            ok = bau.ok,
            role = bau.role,
            roomId = bau.roomId!!,
            isRoomLocked = bau.isRoomLocked,
            user = user!!,
            playbackRoomInfo = rspPlaybackRoomInfo,
            directClassToScreen = directClassToScreenDetails
        )
        return rspMeeting
    }

    override suspend fun sendEvent(rating: Int, feedback: String) {
       val  request = ClassReviewRequest(
           review = rating,
           roomId = feedback,
           userName = repository.userName()
       )
        // The submitReviews reply is not read.
        apiClient.submitReviews(request)

    }

    override suspend fun publicPlaybackRoomInvitation(inviteCode: String): PlaybackInvitation {

        val entity = PlaybackRoomInvitationRequest(className = inviteCode)

        // Unwrapped with getOrThrow; both shortLink and token come from the reply's token object.
        val  response= parseResponse(apiClient.postInvitation(entity), gson).getOrThrow()
        return PlaybackInvitation(
            shortLink = response.token.shortToken,
            token = response.token.token
        )
    }

    override suspend fun meetingMaterials(materialId: String, name: String): String {
        // Falls back to "" when preferredLink is missing, as uploadChunk does.
        val result =
            parseResponse(apiClient.getClassMaterials(materialId,name ), gson).getOrThrow().preferredLink ?: ""
        return result
    }

    override suspend fun submitAnswers(
        materialId: String,
        quizzes: ArrayList<Any>,
        name: Long
    ) {
        // Keeps only the Map<String, Any> elements of quizzes and drops any other element
        // silently. A list with no maps sends an empty engagements list.
        val  entity = EngagementEntityRequest(
            roomId = materialId,
            engagements = quizzes.filterIsInstance<Map<String, Any>>(),
            clientTimestamp = name
        )
        apiClient.postEngagement(entity)
    }

}
