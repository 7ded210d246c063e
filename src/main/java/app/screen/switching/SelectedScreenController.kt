/*
 * Keeps the selected screen in step with the socket: execute builds one parser-backed listener,
 * binds it to two socket event types and hands both to the event dispatcher. Each parsed result
 * that carries a screen overwrites the screenState in ScreenStateResetter.
 */
package app.screen.switching

import com.shazzle.codegen.daggermodules.AssistedDaemon
import app.daemon.DaemonTask
import kotlinx.coroutines.CoroutineScope
import app.screen2.ScreenDataParser
import app.screen2.ScreenResult
import screens.ScreenStateResetter
import socket.Listener
import socket.eventListener
import socket.toListener
import usecase.ClassEventsUseCase

@AssistedDaemon(clz = DaemonTask::class)
class SelectedScreenController(
    private val dispatcher: ClassEventsUseCase,
    private val parser: ScreenDataParser,
    private val repository: ScreenStateResetter
) : DaemonTask {

    /**
     * Always returns true, so this task is never skipped.
     */
    override fun isEnabled(): Boolean =
        true

    override suspend fun execute(scope: CoroutineScope) {
        // Both socket events are handled by the same listener
        val listener = scope.eventListener(
            parser = parser,
            action = ::onSwitchSelectedScreen
        )
        val listeners = mutableListOf<Listener>(
            SwitchSelectedScreenType.SWITCH_SELECTED_SCREEN.toListener(listener),
            UpdateDirectClassToScreenType.UPDATE_DIRECT_CLASS_TO_SCREEN.toListener(listener)
        )
        dispatcher.publishEvents(listeners, false)
    }

    private suspend fun onSwitchSelectedScreen(result: ScreenResult?) {
        // A null result or a missing screen leaves the current value untouched.
        val selectedScreen = result?.screen ?: return
        repository.screenState.value = selectedScreen
    }
}
