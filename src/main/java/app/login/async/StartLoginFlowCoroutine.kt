/*
 * Returns a suspend block for the caller to launch; each step posts its result to a SetupViewModel
 * LiveData that the screen observes. Any failure, from loading the config to the external login,
 * is posted to rspError instead of thrown, and the verifying flag is posted false at the end in
 * every case.
 */
package app.login.async

import app.config.AuthMode
import app.config.AuthMode2
import app.log.Logger2
import app.playback2.UrlSettings
import com.brilaro.student.screens.login.SetupViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * The sign-in that follows a verified school link: the link's sandbox config is loaded and saved
 * with the link, the guest button shows when the school lets guests in, and the school's own
 * sign-in starts: Google One Tap on the screen, or the SAML / OpenID Connect page in the browser.
 */
fun StartLoginFlowCoroutine(urlSettings: UrlSettings, model: SetupViewModel): suspend CoroutineScope.() -> Unit = {
    try {
        // If loading fails, nothing is saved or selected, because those calls run only after load
        // returns.
        val config = model.sandboxConfigUseCase.load(urlSettings)
        model.userSettingsUrlUseCase.saveUrl(urlSettings)
        model.selectedUrlSettings.postValue(urlSettings)
        Logger2.d { "sign-in mode: ${config.authMode}" }
        // A guest signs in with the link's join token (config.token), so a link without one offers no guest button.
        model.showGuestButton.postValue(config.authMode == AuthMode2.GUEST && !config.token.isNullOrEmpty())
        when (config.authMode) {
            AuthMode2.MANUAL -> model.supportLinks.postValue(Unit)
            AuthMode2.SAML, AuthMode2.OPENID -> {
                val mode = model.externalLoginUseCase.login(urlSettings)
                // Any other result from login posts no URL, so no page is opened.
                if (mode is AuthMode.ExternalUrl) model.openUrl.postValue(mode.url)
            }
            AuthMode2.GUEST -> Unit
        }
    } catch (t: Throwable) {
        model.rspError.postValue(t)
    } finally {
        model.urlVerifyState.postValue(false)
    }
}
