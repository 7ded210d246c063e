/*
 * Declares OAuth calls that read a profile and exchange an authorization code. The results are
 * returned as untyped JSON objects.
 */
package app.remote

import com.google.gson.JsonObject
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Url

interface OAuthApi {

    /**
     * The full profile URL comes from the caller and overrides the base URL.
     */
    @GET
    suspend fun getOAuthProfile(
        @Url path: String
    ): Response<JsonObject>

    @Headers(
        "Accept: application/json",
        "Content-Type: application/x-www-form-urlencoded"
    )
    /**
     * This sends the fields of an OAuth 2.0 code exchange with a PKCE code_verifier. It goes as a
     * form-encoded POST to the token URL the caller passes.
     */
    @FormUrlEncoded
    @POST
    suspend fun exchangeCode(
        @Url path: String,
        @Field("grant_type") grantType: String,
        @Field("client_id") clientId: String,
        @Field("code_verifier") codeVerifier: String,
        @Field("code") code: String,
        @Field("redirect_uri") redirect: String
    ): Response<JsonObject>
}
