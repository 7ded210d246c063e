/*
 * Logs in a guest from URL settings: it logs out, saves the URL, loads the sandbox config, logs in
 * with its token, then sets the guest flag and display name from the response. A missing or empty
 * token stops the flow with WrongUrlSettingsException before any login call.
 */
package conference.usecases

import app.auth.ChangeUserNameUseCase
import app.auth.GenericLoginUseCase
import app.auth.SandboxConfigUseCase
import app.auth.UserNameGeneratorUseCase
import app.playback2.UrlSettings
import api.rsp.RspLogin
import auth.UserDataRepository
import com.brilaro.utils.exceptions.WrongUrlSettingsException
import session.connect.UserSettingsUrlUseCase

class GuestLoginUseCase(
    private val guestInfoUseCase: SandboxConfigUseCase,
    private val joinClassUseCase: GenericLoginUseCase,
    private val changeUserNameUseCase: ChangeUserNameUseCase,
    private val userDataRepository: UserDataRepository,
    private val logoutUseCase: LogoutUseCase,
    private val guestTokenUseCase: UserNameGeneratorUseCase,
    private val joinRequestRepository: UserSettingsUrlUseCase,
) {

    suspend fun login(
        urlSettings: UrlSettings,
        userName: String?,
        loginName: String?,
        useServerUserName: Boolean
    ): RspLogin {

        logoutUseCase.logout(keepSession = false)

        joinRequestRepository.saveUrl(urlSettings)

        val sandboxConfigInfo = guestInfoUseCase.loadGuest(urlSettings)

        if (sandboxConfigInfo.token.isNullOrEmpty()) throw WrongUrlSettingsException()

        val newGuestToken = guestTokenUseCase.generateGuestUserId(urlSettings)

        // A supplied login name wins; otherwise the generated guest id becomes the login, which
        // also makes the guest flag below true.
        val newLogin = loginName ?: newGuestToken


        val rsp = joinClassUseCase.login(
            sandboxConfigInfo.token,
            sandboxConfigInfo.authMode.value,
            null,
            urlSettings.queryValueR,
            urlSettings.queryValueJ,
            newLogin
        )


        // Guest status depends on the login: the generated guest id is a guest, a supplied
        // "alice" is not.
        userDataRepository.isGuest.set(newLogin == newGuestToken)

        // With useServerUserName, rsp.name "Bob" and userName "Ann" give "Bob"; without it, the
        // same inputs give "Ann". Either way the generated guest id is the last fallback.
        val newUserName = if (useServerUserName) {
            rsp.name ?: userName ?: newGuestToken
        } else {
            if (userName != null) {
                userName
            } else if (rsp.name != null) {
                rsp.name
            } else {
                newGuestToken
            }
        }

        changeUserNameUseCase.change(newUserName)

        return rsp
    }
}
