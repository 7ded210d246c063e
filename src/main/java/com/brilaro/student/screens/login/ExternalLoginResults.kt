/*
 * Finishes the two browser sign-ins, SAML and OpenID Connect, through one shared helper. Each
 * entry point passes a lambda that calls the matching use case with the saved URL settings'
 * queryValueR and queryValueJ (empty when absent). The helper loads those settings, runs the
 * lambda and posts the result, the error and the end of loading to SetupViewModel's LiveData.
 */
package com.brilaro.student.screens.login

import api.rsp.RspLogin
import app.playback2.UrlSettings
import com.brilaro.utils.exceptions.WrongUrlSettingsException

/**
 * The SAML callback (nggli://saml-callback) hands back a token and the PKCE challenge the sign-in
 * page was opened with; the login is made for the saved school link.
 */
internal suspend fun samlResultCoroutine(viewModel: SetupViewModel, token: String, challenge: String) =
    externalLoginResult(viewModel) { url ->
        viewModel.externalLoginUseCase.onSamlResult(token, url.queryValueR ?: "", url.queryValueJ ?: "", challenge)
    }

/**
 * The OpenID Connect callback (nggli://oidc-callback) hands back an authorization code, which is
 * exchanged for a token and logged in with for the saved school link.
 */
internal suspend fun oidcResultCoroutine(viewModel: SetupViewModel, code: String) =
    externalLoginResult(viewModel) { url ->
        viewModel.externalLoginUseCase.onOidcResult(code, url.queryValueR ?: "", url.queryValueJ ?: "")
    }

/** The result goes where Google's does: to rspLogin, or its failure to rspError; loading ends either way. */
private suspend fun externalLoginResult(viewModel: SetupViewModel, login: suspend (UrlSettings) -> RspLogin) {
    try {
        // With no saved link, the login lambda never runs. The thrown WrongUrlSettingsException
        // reaches rspError like any failure of the use case call itself.
        val urlSettings = viewModel.userSettingsUrlUseCase.getSavedUrl() ?: throw WrongUrlSettingsException()
        viewModel.rspLogin.postValue(login(urlSettings))
    } catch (t: Throwable) {
        viewModel.rspError.postValue(t)
    } finally {
        // postValue is used because these suspend functions may run off the main thread. Loading
        // is cleared after success and failure alike.
        viewModel.isLoading.postValue(false)
    }
}
