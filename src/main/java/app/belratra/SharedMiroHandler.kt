/*
 * Keeps the shared board state in sync with server pushes: execute wires one listener, which
 * parses with miroMapper into onRequestSharedMiro, to two event names, then replays initial data
 * through onEventInitialData, which sends the same two names down the same path. Live updates and
 * initial data therefore end in one state write.
 */
package app.belratra

import app.daemon.DaemonTask
import app.doc.repository.BelraTraState
import app.evrelio.SharedMiroParser
import app.socket2.SocketEventData
import app.socket2.eventListener
import app.socket2.toListener
import com.shazzle.codegen.daggermodules.AssistedDaemon
import kotlinx.coroutines.CoroutineScope
import sharing.MiroBoardUpdateFromServerAction
import sharing.MiroBoardUpdateFromServerType
import sharing.SharedMiroData
import sharing.SharedMiroEvent
import usecase.ClassEventsUseCase

@AssistedDaemon(clz = DaemonTask::class)
class SharedMiroHandler(
    private val eventSubscriber: ClassEventsUseCase,
    private val miroMapper: SharedMiroParser,
    private val sharedMiroRepository: BelraTraState
) : DaemonTask {

    override fun isEnabled(): Boolean =
        true

    override suspend fun execute(scope: CoroutineScope) {
        val requestListener = eventListener<SharedMiroEvent?>(
            scope,
            miroMapper,
            ::onRequestSharedMiro
        )

        val subscriptions = listOf(
            MiroBoardUpdateFromServerAction.instance.toListener(requestListener),
            MiroBoardUpdateFromServerType.instance.toListener(requestListener)
        )

        eventSubscriber.publishEvents(subscriptions, false)

        // Runs after the live subscriptions are published, so initial data for the two event names
        // reaches the same handler as live events.
        eventSubscriber.collectInitialData(scope, ::onEventInitialData)
    }

    private suspend fun onEventInitialData(targetEvent: String, data: SocketEventData) {
        when (targetEvent) {
            // Any other event name in the initial data is ignored; both names are parsed the same
            // way.
            MiroBoardUpdateFromServerAction.instance.value, MiroBoardUpdateFromServerType.instance.value -> {
                onRequestSharedMiro(miroMapper.parse(data))
            }
        }
    }

    /**
     * A null event leaves belraTra unchanged, an event whose url is empty clears it to null, and
     * any other url replaces the current value.
     */
    suspend fun onRequestSharedMiro(data: SharedMiroEvent?) {
        if (data != null) {
            if (data.url.isNotEmpty()) {
                sharedMiroRepository.belraTra.value = SharedMiroData(data.url)
            } else {
                sharedMiroRepository.belraTra.value = null
            }
        }
    }
}
