/*
 * Runs as a daemon task that listens for visibility-update and initial-data socket events and
 * copies the visibility they carry into the shared visibility holder. Both actions share one
 * listener, and their payloads are parsed by visibilityStore before reaching onVisibilityChanged.
 */
package playback.daemons

import com.shazzle.codegen.daggermodules.AssistedDaemon
import app.daemon.DaemonTask
import dagger.assisted.AssistedInject
import playback.PlaybackInitialDataType
import playback.PlaybackVisibilityEvent
import playback.VisibilityUpdateAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import app.playback.parsers.VisibilityAndListParser
import app.playback.repository.VisibilityStateHolder
import socket.eventListener
import socket.toListener
import usecase.ClassEventsUseCase

@AssistedDaemon(clz = DaemonTask::class)
class VisibilityDaemon @AssistedInject constructor(
    val moduleRegistry: ClassEventsUseCase,
    val playbackVisibilityModeRepository: VisibilityStateHolder,
    val visibilityStore: VisibilityAndListParser
) : DaemonTask {
    override suspend fun execute(scope: CoroutineScope) {
        // The parsed payload is cast to PlaybackVisibilityEvent?, so initial-data payloads must
        // parse to that type as well; any other non-null type makes the cast throw.
        val listener = scope.eventListener(visibilityStore) { onVisibilityChanged(it as PlaybackVisibilityEvent?) }
        moduleRegistry.publishEvents(
            listOf(
                toListener(VisibilityUpdateAction.visibilityUpdate, listener),
                toListener(PlaybackInitialDataType.PLAYBACK_INITIAL_DATA, listener),
            ),
            allowDuplicate = false,
        )
    }

    override fun isEnabled(): Boolean =
        true

    private fun onVisibilityChanged(event: PlaybackVisibilityEvent?) {
        // Null events leave the current visibility unchanged.
        event ?: return
        val mapped =
            event.visibility
        playbackVisibilityModeRepository.visibility.update { mapped }
    }
}
