package app.login.async

import app.session.state.SessionState
import com.brilaro.student.screens.login.SetupViewModel

internal suspend fun SetupViewModel.afterTermsContinuation() {
    val urlSettings = urlSettingsStore.get()
    // A missing store entry or unparsable link yields a null code.
    val code = urlSettings?.let {
        linkParser.parseLink(it.originOrUrl)
    }?.url?.getQueryValueR()

    if (code.isNullOrEmpty()) {
        navigation.emitFirst()
    } else {
        // Safe to assert: a non-empty code implies urlSettings was present.
        navigation.showLobby(SessionState.Lobby(urlSettings!!, code))
    }
}
