/*
 * After terms, a saved URL that yields a non-empty parsed code opens the lobby; otherwise the
 * first navigation event is emitted.
 */
package app.login.async

import app.session.state.SessionState
import com.brilaro.student.screens.login.SetupViewModel

internal suspend fun SetupViewModel.afterTermsContinuation() {
    val urlSettings = userSettingsUrlUseCase.getSavedUrl()
    val code = urlSettings?.let {
        parseClassUrlUseCase.parse(it.originOrUrl)
    }?.url?.queryValueR

    if (code.isNullOrEmpty()) {
        navigationRepository.emitFirst()
    } else {
        // A non-empty code implies that urlSettings was non-null.
        navigationRepository.events.emit(SessionState.Lobby(urlSettings!!, code))
    }
}
