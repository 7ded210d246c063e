/*
 * Runs a credential login through UserApi and copies the returned profile into userDataRepository,
 * after first fetching the default URL and storing it through authorizationHeadersRepository.
 */
package app.auth

import api.rsp.RspLogin
import app.network.api.PlaybackRoomsUseCase
import app.network.api.UserApi
import auth.AuthorizationHeadersRepository
import auth.UserDataRepository

class GenericLoginUseCase(private val appRepository: UserApi,
                          private val apiEnvironmentUseCase: PlaybackRoomsUseCase,
                          private val authorizationHeadersRepository: AuthorizationHeadersRepository,
                          private val userDataRepository: UserDataRepository) {

    private suspend fun setDefaultUrl() {
        val defaultUrl = apiEnvironmentUseCase.fetchDefaultUrl()
        authorizationHeadersRepository.csrfToken.setAndCommit(defaultUrl)
    }

    /**
     * setDefaultUrl runs before the request on every call; if either call throws, no user data is
     * written. A null name or user becomes an empty string, while the picture and LMS flag are
     * stored as returned.
     */
    suspend fun login(token: String, loginPath: String, pkceVerifier: String?, username: String?, password: String?, loginUrl: String?): RspLogin {
        setDefaultUrl()
        val result = appRepository.updateUserSettings(token, loginPath, pkceVerifier, username, password, loginUrl)
        userDataRepository.run {
            avatar.set(result.picture)
            name.set(result.name ?: "")
            email.set(result.user ?: "")
            isLms.set(result.isLmsUser)
        }
        return result
    }
}
