/*
 * Declares Retrofit calls for playback: lecture history and recordings, self-paced progress and
 * assignments, assignment folder content, recorded poll answers, and playback invitation links.
 * Most return a raw Response. The invitation calls return the nullable parsed body directly, so an
 * error status throws instead.
 */
package app.remote

import api.request.PlaybackResetLinksRequest
import api.response.PlaybackAssignmentContentEntity
import api.response.PlaybackAssignmentEntity
import api.response.RspPlaybackHistory
import api.response.PlaybackModuleProgressEntity
import api.response.RspPlayback
import api.response.RspRecordingAnswers
import api.response.RspRoomInvite
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Query

interface PlaybackApi {

    @GET("environment/lecture-playback/history")
    suspend fun getPlaybackHistory(
        @Query("roomName") roomName: String,
        @Query("role") role: String
    ): Response<RspPlaybackHistory>

    /**
     * The server is expected to return a JSON array, which is parsed into a list of module
     * progress entries.
     */
    @GET("environment/self-paced/progresses")
    suspend fun getSelfPacedProgresses(@Query("classId") classId: Int, @Query("className") className: String)
            : Response<List<PlaybackModuleProgressEntity>>

    /**
     * classId, folderId and filterFileType all go in the query string.
     */
    @GET("environment-mm/folders/assignment-content")
    suspend fun getAssignmentContent(@Query("classId") classId: Int,
                                     @Query("folderId") folderId: Int,
                                     @Query("filterFileType") filterFileType: String
    ): Response<PlaybackAssignmentContentEntity>

    /**
     * Like the progress call, this expects a JSON array, here keyed only by classId.
     */
    @GET("environment/self-paced/assignment")
    suspend fun getSelfPacedAssignments(@Query("classId") classId: Int): Response<List<PlaybackAssignmentEntity>>

    /**
     * recordingId, pollIds and roomId are sent as query values.
     */
    @GET("environment/polls/recording-answers")
    suspend fun getRecordingAnswers(@Query("recordingId") recordingId: Int, @Query("pollIds") pollIds: Int, @Query("roomId") roomId: String)
            : Response<RspRecordingAnswers>

    /**
     * There is no Response wrapper, so a non-2xx status is thrown as HttpException. The same holds
     * for the PUT that follows.
     */
    @GET("environment/invitation/playback")
    suspend fun getInvitationPlayback(@Query("classId") classId: Int, @Query("className") className: String): RspRoomInvite?

    @PUT("environment/invitation/playback")
    suspend fun postInvitationPlayback(@Body data: PlaybackResetLinksRequest): RspRoomInvite?

    @GET("environment/lecture-playback")
    suspend fun getLecturePlayback(
        @Query("roomName") roomName: String,
        @Query("role") role: String,
        @Query("recordingId") recordingId: Int
    ): Response<RspPlayback>
}
