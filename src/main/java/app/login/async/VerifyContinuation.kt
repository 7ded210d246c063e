/*
 * After the update check, verifies the typed URL and on success fills the hostname and environment
 * fields from it; a failure leaves both fields unchanged.
 */
package app.login.async

import com.brilaro.student.screens.login.SetupFragment

internal suspend fun SetupFragment.verifyContinuation() {
    if (appUpdateFlowUseCase.checkForUpdate(requireActivity())) {
        return
    }

    runCatching {
        viewModel.verifyUrl(binding.urlInput.text?.toString().orEmpty())
    }.getOrNull()?.let { urlSettings ->
        binding.hostnameInput.setText(urlSettings.url.host)
        binding.environmentInput.setText(urlSettings.url.firstPathSegment)
    }
}
