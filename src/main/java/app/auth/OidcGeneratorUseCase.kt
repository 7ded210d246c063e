/*
 * Builds the login URL for an OIDC authorization-code flow with PKCE. It reads the auth and token
 * endpoints from the configured discovery URL and makes a fresh verifier and its SHA-256
 * challenge. The verifier, client id and token endpoint go into public fields for a later token
 * exchange to read. Those fields stay null until generateOidcRequestUrl has run, and each call
 * overwrites them.
 */
package app.auth

import android.content.res.Configuration
import android.util.Base64
import api.rsp.OidcEndpoints
import app.config.OidcConfig
import app.media.AppContextHolder
import auth.OidcUseCaseHolder
import java.nio.charset.Charset
import java.security.MessageDigest
import java.security.SecureRandom

class OidcGeneratorUseCase(
    val oidcRepository: OidcUseCaseHolder,
    private val configRepository: AppContextHolder
) {
    var tokenEndpoint: String? = null
    var codeVerifier: String? = null
    var clientId: String? = null

    suspend fun generateOidcRequestUrl(config: OidcConfig): String {
        val oidcUseCase = oidcRepository.oidcUseCase

        // A missing discovery URL fails here, before any network call.
        val wellKnownUrl = config.wellKnownUrl ?: throw NullPointerException("wellKnownUrl is null")
        val endpoints: OidcEndpoints = oidcUseCase.getEndpoints(wellKnownUrl)
        val authEndpoint = endpoints.authEndpoint
        val tokenEndpoint = endpoints.tokenEndpoint

        // PKCE code_verifier: base64url-encoded random bytes
        val random = SecureRandom()
        // 32 random bytes encode to 43 base64url characters once padding is dropped, within the 43
        // to 128 length PKCE allows.
        val bytes = ByteArray(32)
        random.nextBytes(bytes)
        val codeVerifier = Base64.encodeToString(bytes, Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING)

        // PKCE code_challenge: SHA-256 of code_verifier, base64url-encoded
        val ascii = Charset.forName("US-ASCII")
        // The verifier is hashed as its ASCII bytes, and base64url output is pure ASCII, so
        // nothing is lost in the conversion.
        val bytes2 = codeVerifier.toByteArray(ascii)
        val digest = MessageDigest.getInstance("SHA-256")
        digest.update(bytes2, 0, bytes2.size)
        val digestBytes = digest.digest()
        val codeChallenge = Base64.encodeToString(digestBytes, Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING)

        this.codeVerifier = codeVerifier
        // This must run before the URL is built, because the $clientId in the query has no local
        // of that name and reads this property.
        this.clientId = config.clientId
        this.tokenEndpoint = tokenEndpoint

        // Pass the system dark/light mode as the login page theme
        val uiMode = configRepository.context.resources.configuration.uiMode
        val isDarkMode = (uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
        val theme = if (isDarkMode) "dark" else "light"

        return "$authEndpoint?" +
            "response_type=code" +
            "&code_challenge=$codeChallenge" +
            "&code_challenge_method=S256" +
            "&client_id=$clientId" +
            "&redirect_uri=acmeapp://oidc-callback" +
            "&prompt=login" +
            "&scope=openid profile email" +
            "&state=acmeapp_state" +
            "&theme=$theme"
    }
}
