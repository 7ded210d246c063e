/*
 * Decides whether a saved session is still usable. It reparses the saved URL, refetches user
 * settings with its session key and also requires a stored email.
 */
package app.auth

import api.rsp.RspLogin
import app.network.api.PlaybackRoomsUseCase
import app.network.api.UserApi
import auth.AuthorizationHeadersRepository
import auth.UserDataRepository
import session.connect.ParseClassUrlUseCase
import session.connect.UserSettingsUrlUseCase

/**
 * Checks whether there is a saved link and the user is still valid (settings can be fetched, terms and conditions accepted).
 */
class IsUserValidUseCase(
    private val appRepository: UserApi,
    private val apiEnvironmentUseCase: PlaybackRoomsUseCase,
    private val userDataRepository: UserDataRepository,
    private val userRepository: ParseClassUrlUseCase,
    private val authorizationHeadersRepository: AuthorizationHeadersRepository,
    private val sessionStore: UserSettingsUrlUseCase
) {
    suspend fun check(): Boolean {
        // Returns false without any network call when no URL is saved or the parsed URL lacks the
        // session key value.
        val settings = sessionStore.getSavedUrl() ?: return false
        val parsed = userRepository.parse(settings.originOrUrl)
        val sessionKey = parsed.url.queryValueR ?: return false

        // runCatching turns any failure into null, as does a response whose tnc flag is false. The
        // fetched result is never written to userDataRepository.
        val user = runCatching {
            val url = apiEnvironmentUseCase.fetchDefaultUrl()
            authorizationHeadersRepository.csrfToken.setAndCommit(url)
            val result: RspLogin = appRepository.fetchUserSettings(sessionKey, parsed.url.queryValueJ)
            if (!result.tnc) null else result
        }.getOrNull()
        // The email comes from an earlier login, so a valid response still yields false if no
        // email was stored.
        return user != null && userDataRepository.email.get().isNotEmpty()
    }
}
