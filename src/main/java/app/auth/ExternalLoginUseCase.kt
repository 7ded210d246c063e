/*
 * Starts sign-in for the configured auth mode and finishes the external flows afterwards. The
 * UrlSettings overload loads the auth settings and either returns internal login or builds an
 * external URL: for SAML after making a PKCE pair kept in pkceStore, for OpenID through
 * oidcRepository. onSamlResult and onOidcResult then complete through the credential overload,
 * which delegates to genericLogin. The SAML branch must run before onSamlResult, which checks the
 * returned challenge against pkceStore and sends the stored verifier.
 */
package app.auth

import android.webkit.CookieManager
import api.rsp.RspLogin
import app.config.AuthMode
import app.config.AuthMode2
import app.config.LoginMethod
import app.log.Logger2
import auth.UserDataRepository
import app.playback2.UrlSettings
import java.security.MessageDigest
import java.security.SecureRandom

class ExternalLoginUseCase(
    private val genericLogin: GenericLoginUseCase,
    private val authRepository: SandboxConfigUseCase,
    private val pkceStore: PkceStore,
    private val oidcRepository: OidcGeneratorUseCase,
    private val userDataRepository: UserDataRepository,
) {

    /**
     * The guest flag is cleared only after genericLogin returns, so a failed login leaves it
     * unchanged; the callbacks below pass the session key as the password.
     */
    suspend fun login(token: String, username: String, password: String, loginMethod: LoginMethod, pkceVerifier: String?): RspLogin {
        val profile = genericLogin.login(token, loginMethod.path, pkceVerifier, username, password, null)
        userDataRepository.isGuest.set(false)
        return profile
    }
    suspend fun login(urlSettings: UrlSettings): AuthMode {
        val authInfo = authRepository.load(urlSettings)

        return when (authInfo.authMode) {
            AuthMode2.MANUAL -> AuthMode.Internal
            AuthMode2.SAML -> {
                // PKCE: random verifier, challenge is its URL-safe SHA-256
                val random = SecureRandom()
                // 32 random bytes encode to a 43-character verifier without padding (256 bits / 6
                // bits per character, rounded up).
                val bytes = ByteArray(32)
                random.nextBytes(bytes)
                val verifier = android.util.Base64.encodeToString(bytes, android.util.Base64.URL_SAFE or android.util.Base64.NO_PADDING or android.util.Base64.NO_WRAP)
                val messageDigest = MessageDigest.getInstance("SHA-256")
                // The digest covers the raw 32 bytes, not the encoded verifier text.
                messageDigest.update(bytes, 0, 32)
                val sha =
                    android.util.Base64.encodeToString(messageDigest.digest(), android.util.Base64.URL_SAFE or android.util.Base64.NO_PADDING or android.util.Base64.NO_WRAP)
                        .trim()

                // A later login call overwrites this pair, so only the newest challenge passes
                // onSamlResult.
                pkceStore.state = sha
                pkceStore.data = verifier

                val challenge = sha
                val externalUrl = "https://${urlSettings.host}/api/" + urlSettings.firstPathSegment + "/saml/login?redirect_uri=exampleapp://saml-callback&client=app&challenge=" + challenge
                Logger2.v { "challenge: $challenge, url: $externalUrl" }

                CookieManager.getInstance().setCookie(urlSettings.host, "")
                AuthMode.ExternalUrl(externalUrl)
            }
            // Guest mode throws IllegalStateException instead of returning a mode.
            AuthMode2.GUEST -> error("Guest login supports only manual approach")
            AuthMode2.OPENID -> {
                val externalUrl = oidcRepository.generateOidcRequestUrl(authInfo.oidcConfig)
                AuthMode.ExternalUrl(externalUrl)
            }
        }
    }
    suspend fun onOidcResult(code: String, userId: String, sessionKey: String): RspLogin {
        val clientId = oidcRepository.clientId ?: ""
        val clientSecret = oidcRepository.codeVerifier ?: ""
        // A missing client id or verifier falls back to an empty string, but a missing token
        // endpoint aborts before the token request.
        val tokenEndpoint = oidcRepository.tokenEndpoint ?: throw NullPointerException("oidcTokenEndpoint is null")
        val token = oidcRepository.oidcRepository.oidcUseCase.getToken(clientId, clientSecret, code, tokenEndpoint, "exampleapp://oidc-callback")
        return login(token, userId, sessionKey, LoginMethod.Oidc, null)
    }


    suspend fun onSamlResult(token: String, userId: String, sessionKey: String, challenge: String): RspLogin {
        // A mismatch throws before any network login is attempted.
        if (challenge != pkceStore.state) throw RuntimeException("challenge mismatch: '$challenge' != '${pkceStore.state}'")
        return login(token, userId, sessionKey, LoginMethod.Saml, pkceStore.data)
    }
}
