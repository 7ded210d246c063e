/*
 * Declares Retrofit calls that request stream tokens and stream info for a stream in a room.
 */
package app.remote

import api.response.RspStreamInfoEntity
import api.response.RspTokensEntity
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface TokenApi {

    /**
     * requestGlobalSubscribeToken is sent as the given text. MeetingApi.createMeeting sends a flag
     * of the same name as a Boolean.
     */
    @GET("environment/tokens")
    suspend fun requestTokens(
        @Query("streamId") streamId: String,
        @Query("roomId") roomId: String,
        @Query("role") role: String,
        @Query("isPublish") publish: Boolean,
        @Query("requestGlobalSubscribeToken") requestGlobalSubscribeToken: String
    ): Response<RspTokensEntity>

    /**
     * Only streamId and roomId are sent here.
     */
    @GET("environment/info")
    suspend fun getStreamInfo(
        @Query("streamId") streamId: String,
        @Query("roomId") roomId: String
    ): Response<RspStreamInfoEntity>
}
