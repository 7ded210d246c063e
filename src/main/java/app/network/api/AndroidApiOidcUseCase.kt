/*
 * Implements MediaTokenService on top of OAuthApi. Each response body is decoded with the injected
 * Gson, and getOrThrow turns a failed parse into an exception for the caller.
 */
package app.network.api

import api.rsp.OidcEndpoints
import app.remote.OAuthApi
import com.google.gson.Gson
import com.shazzle.codegen.daggermodules.AssistedRepository

@AssistedRepository(clz = MediaTokenService::class)
class AndroidApiOidcUseCase(
    val apiOidc: OAuthApi,
    val gson: Gson
) : MediaTokenService {

    override suspend fun getToken(
        code: String,
        redirectUri: String,
        codeVerifier: String,
        clientId: String,
        clientSecret: String
    ): String {
        // Sends a fixed authorization_code grant with the PKCE verifier and client secret, and
        // returns only the id_token field, so a response without that field throws.
        return apiOidc.exchangeCode(
            clientId,
            "authorization_code",
            code,
            redirectUri,
            codeVerifier,
            clientSecret
        ).parseBody(gson).getOrThrow()["id_token"].asString
    }

    override suspend fun getEndpoints(accessToken: String): OidcEndpoints {
        // The profile response must hold both endpoint fields, and reading a missing one throws.
        val response = apiOidc.getOAuthProfile(accessToken).parseBody(gson).getOrThrow()
        return OidcEndpoints(
            response["authorization_endpoint"].asString,
            response["token_endpoint"].asString
        )
    }
}
