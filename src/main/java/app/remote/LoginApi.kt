/*
 * Declares Retrofit calls for login, the class list, the name and terms updates, and a room check
 * before joining. Most return the raw Response, so callers read the status code themselves.
 */
package app.remote

import api.request.LoginRequest
import api.request.RegUpdateNameRequest
import api.request.TncRequest
import api.response.ClassListResponse
import api.response.RspLoginEntity
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query

interface LoginApi {

    @POST("environment/login")
    suspend fun login(
        @Body loginRequest: LoginRequest
    ): Response<RspLoginEntity>

    /**
     * A null userName is left out of the query, not sent empty.
     */
    @GET("environment/classes-list")
    suspend fun getClassesList(
        @Query("userName") userName: String?
    ): Response<ClassListResponse>

    @PUT("environment/update-name")
    suspend fun updateName(
        @Body action: RegUpdateNameRequest
    ): Response<Any>

    /**
     * This call has no return type, so its body is dropped and a non-2xx status is thrown as
     * HttpException.
     */
    @PATCH("environment/tnc")
    suspend fun updateTnc(
        @Body action: TncRequest
    )

    /**
     * appName and joinToken are always sent. A null roomName is omitted from the query.
     */
    @GET("environment/check")
    suspend fun checkRoom(
        @Query("appName") appName: String,
        @Query("roomName") roomName: String?,
        @Query("joinToken") joinToken: String
    ): Response<RspLoginEntity>
}
