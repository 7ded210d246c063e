/*
 * Subscribes to ROOM_INFO socket events and stores each parsed event in the room info repository.
 */
package app.room.daemons

import app.daemon.DaemonTask
import app.listeners2.ListenerRegistry
import app.predicates.RoomInfoRepository
import app.room.RoomInfoEventType
import app.socket2.eventListener
import app.socket2.toListener
import com.shazzle.codegen.daggermodules.AssistedDaemon
import kotlinx.coroutines.CoroutineScope
import room.users.RoomInfoDeserializer
import session.connect.UserSettingsUrlUseCase

@AssistedDaemon(DaemonTask::class)
class RoomInfoDaemon(
    private val serviceHolder: UserSettingsUrlUseCase,
    private val eventSource: RoomInfoDeserializer,
    private val roomInfoRepository: RoomInfoRepository
): DaemonTask {

    override suspend fun execute(scope: CoroutineScope) {
        // Builds a handler tied to scope that turns each deserialized event into a list with
        // toList and replaces the repository's room info with it.
        val deferredResult = scope.eventListener(eventSource) { event ->
            roomInfoRepository.updateRoomInfo(event.toList())
        }
        val listeners = listOf(RoomInfoEventType.ROOM_INFO.toListener(deferredResult))
        // Registration is the last step, so events can only reach the handler after it exists.
        serviceHolder.mediaListeners().addListeners(listeners, false)
    }
    override fun isEnabled(): Boolean = true

}
