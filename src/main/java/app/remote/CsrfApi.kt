/*
 * Declares Retrofit calls that fetch a CSRF token and an app's config.
 */
package app.remote

import api.response.RspConfigResponseEntity
import api.response.RspCsrf
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Url

interface CsrfApi {

    @GET("environment/csrf")
    suspend fun getCsrfToken(): Response<RspCsrf>

    @GET
    suspend fun getAppConfig(@Url urlRoot: String, @Query("appName") appName: String): Response<RspConfigResponseEntity>
}
