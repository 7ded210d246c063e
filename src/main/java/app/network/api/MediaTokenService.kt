/*
 * Contract for exchanging an authorization code for a token string and for resolving OIDC
 * endpoints from an access token.
 */
package app.network.api

import api.rsp.OidcEndpoints

interface MediaTokenService {
    suspend fun getToken(
        code: String,
        redirectUri: String,
        codeVerifier: String,
        clientId: String,
        clientSecret: String
    ): String

    suspend fun getEndpoints(accessToken: String): OidcEndpoints
}
