/*
 * Fetches user details from a caller-given URL as a streamed body that the caller must read and
 * close.
 */
package app.remote

import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Streaming
import retrofit2.http.Url

interface ProfileApi {

    @GET
    @Streaming
    suspend fun getUserDetails(
        @Url path: String
    ): Response<ResponseBody>
}
