/*
 * Declares the Retrofit calls a meeting uses. They cover file downloads, class and table
 * materials, playback rooms, reviews, engagement, invitations, the whiteboard id and meeting
 * creation. Most return a raw Response that callers check themselves. The two downloads return the
 * parsed entity directly, and the review and engagement posts return Unit. Those four throw
 * HttpException on a non-2xx status instead of returning it.
 */
package app.remote

import api.request.ClassReviewRequest
import api.request.EngagementEntityRequest
import api.request.PlaybackRoomInvitationRequest
import api.response.ChatFileResponseEntity
import api.response.MeetingDocDataEntity
import api.response.RspMeetingEntity
import api.response.PlaybackPublicRoomInfoResponse
import api.response.PlaybackRoomInvitationResponse
import api.response.RspClassInfo
import api.response.WhiteboardEntity
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

interface MeetingApi {

    /**
     * This returns the parsed entity, not a Response, so an error status reaches the caller as an
     * exception.
     */
    @GET("environment/forum/download")
    suspend fun downloadForumFile(
        @Query("id") fileId: String,
        @Query("classId") classId: Int,
        @Query("userName") userName: String,
        @Query("encryptedFileLocation") encryptedFileLocation: String
    ): ChatFileResponseEntity

    /**
     * vtgDBId is sent as a decimal query value next to the room id and role.
     */
    @GET("environment/table-materials/current")
    suspend fun getTableMaterials(
        @Query("roomId") roomId: String,
        @Query("userRole") userRole: String,
        @Query("vtgDBId") vtgDBId: Int
    ): Response<MeetingDocDataEntity>

    /**
     * This works like the forum download, but with a type and roomId instead of a classId.
     */
    @GET("environment/upload-chat/download")
    suspend fun downloadChatFile(
        @Query("id") fileId: String,
        @Query("type") type: String,
        @Query("roomId") roomId: String,
        @Query("userName") userName: String,
        @Query("encryptedFileLocation") encryptedFileLocation: String
    ): ChatFileResponseEntity

    /**
     * classId is put into the path segment, so 7 gives
     * environment/rooms-list/7/class-playback-rooms.
     */
    @GET("environment/rooms-list/{classId}/class-playback-rooms")
    suspend fun getClassPlaybackRooms(@Path("classId") classId: Int): Response<PlaybackPublicRoomInfoResponse>

    @GET
    suspend fun joinRoom(
        @Url urlRoot: String,
        @Query("roomName") roomName: String,
        @Query("shortToken") shortToken: String,
        @Query("joinToken") token: String
    ): Response<RspClassInfo>

    /**
     * This returns Unit, so the body is dropped and a failure status is thrown.
     */
    @PUT("environment/reviews")
    suspend fun submitReviews(@Body body: ClassReviewRequest)

    @GET("environment/class-materials/current")
    suspend fun getClassMaterials(
        @Query("roomId") roomId: String,
        @Query("userRole") role: String
    ): Response<MeetingDocDataEntity>

    /**
     * The engagement is sent as a converted request body, and an error status throws.
     */
    @POST("environment/engagement")
    suspend fun postEngagement(@Body engagement: EngagementEntityRequest)

    @POST("environment/invitation")
    suspend fun postInvitation(@Body data: PlaybackRoomInvitationRequest): Response<PlaybackRoomInvitationResponse>

    @GET("environment/whiteboard/id")
    suspend fun getWhiteboardId(
        @Query("roomId") roomId: String,
        @Query("userName") userName: String
    ): Response<WhiteboardEntity>

    /**
     * This is a GET with every setting in the query string. Booleans go out as true or false. The
     * Kotlin isSuperMentor is sent under the query name isSuperTA.
     */
    @GET("environment/meeting")
    suspend fun createMeeting(
        @Query("roomName") roomName: String,
        @Query("userRole") userRole: String,
        @Query("vtgId") vtgId: Int,
        @Query("joinToken") joinToken: String,
        @Query("openPlaybackRoom") openPlaybackRoom: Boolean,
        @Query("inPlaybackRoom") inPlaybackRoom: Boolean,
        @Query("isMobileClient") isMobileClient: Boolean,
        @Query("validateBeforeThrowing") validateBeforeThrowing: Boolean,
        @Query("isSuperTA") isSuperMentor: Boolean,
        @Query("meetingAudioGroup") meetingAudioGroup: String,
        @Query("requestGlobalSubscribeToken") requestGlobalSubscribeToken: Boolean
    ): Response<RspMeetingEntity>
}
