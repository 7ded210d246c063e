/*
 * Handles switch-room-and-table events by changing the room and, only when that change reports no
 * table, switching to the cached table and showing the SubRooms screen. execute builds a listener
 * from the converter and switchRoomEvent and registers it with the class events use case, so
 * switchRoomEvent then runs once for each converted event.
 */
package app.switchroom

import app.daemon.DaemonTask
import app.event.RoomEventKind
import app.event.SwitchRoomAndTableEvent
import app.log.Logger2
import app.socket.TordaDorChangeResult
import app.socket2.eventListener
import app.socket2.toListener
import app.switchroom2.SwitchRoomConverter
import com.shazzle.codegen.daggermodules.AssistedDaemon
import conference.usecases.ChangeTordaDorUseCase
import di.DependencyHolder
import extras.DaemonExtras
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.presentation.SessionDataPresentationScreen as ScreenType
import screens.ScreenStateResetter
import tables.repository.TableCache
import tables.usecases.ChangeTableUseCase
import usecase.ClassEventsUseCase

@AssistedDaemon(
    clz = DaemonTask::class,
)
class SwitchRoomDaemon(
    private val classEventsUseCase: ClassEventsUseCase,
    private val changeTordaDorUseCase: ChangeTordaDorUseCase,
    private val switchRoomConverter: SwitchRoomConverter,
    private val changeTableUseCase: ChangeTableUseCase,
    private val tablesRepository: TableCache,
    subRoomsRepository: DependencyHolder,
    private val switchSelectedScreen: ScreenStateResetter,
    extras: DaemonExtras,
) :
    DaemonTask {

    private suspend fun switchRoomEvent(switchRoom: SwitchRoomAndTableEvent) {
        val roomName = switchRoom.roomName
        val result = changeTordaDorUseCase.change(roomName)
        Logger2.d("Changed room with $result")
        // Any result other than WithoutTable ends handling here, so the table and screen stay
        // unchanged.
        if (result != TordaDorChangeResult.WithoutTable) {
            return
        }
        // vtgId is converted with toInt for the cache lookup, and a missing table ends handling
        // silently.
        val table = (tablesRepository.getTable(switchRoom.vtgId.toInt()) ?: return)
        changeTableUseCase.switchTable(table)
        // The screen changes only after a table was found and switched.
        switchSelectedScreen.screenState.value = ScreenType.SubRooms
    }

    override suspend fun execute(scope: CoroutineScope) {
        val eventListener = scope.eventListener(switchRoomConverter, ::switchRoomEvent)
        // The list registers exactly one listener, keyed by switchRoomAndTable.
        classEventsUseCase.publishEvents(listOf(RoomEventKind.switchRoomAndTable.toListener(eventListener)), false)
        scope.launch {
            // Starts a coroutine that does no work.
        }
    }

    /**
     * Always reports enabled.
     */
    override fun isEnabled(): Boolean {
        return true
    }
}
