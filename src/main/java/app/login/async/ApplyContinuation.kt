/*
 * Creates URL settings from server and domain unless checkForUpdate reports true; creation
 * failures are ignored.
 */
package app.login.async

import com.brilaro.student.screens.login.SetupFragment

internal suspend fun SetupFragment.applyContinuation(
    server: String,
    domain: String,
) {
    if (appUpdateFlowUseCase.checkForUpdate(requireActivity())) {
        return
    }

    runCatching {
        viewModel.createUrlSettings(server, domain)
    }
}
