/*
 * Keeps the table cache in step with virtual table group events, and emits a Tables navigation
 * event when the selected table disappears. execute registers a single listener for the groups
 * list event, whose events flow through onEventTables into replaceTables. It then launches a
 * collector that compares the selection with the cache.
 */
package app.tables

import api.rsp.ConnectListener
import app.daemon.DaemonTask
import app.fennerex.VirtualTableGroupsParser
import app.seating2.VirtualTableGroupsEvent
import app.seating2.VirtualTableGroupsListType
import app.seating2.virtualTableGroups
import app.session.state.SessionState
import app.socket2.eventListener
import app.socket2.toListener
import com.shazzle.codegen.daggermodules.AssistedDaemon
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import navigation.NavigationRepository
import tables.repository.SelectedTableRepository
import tables.repository.TableCache
import usecase.ClassEventsUseCase

@AssistedDaemon(clz = DaemonTask::class)
class TablesDaemon(
    val tableView: ClassEventsUseCase,
    val tableRepository: TableCache,
    val selectedTableRepository: SelectedTableRepository,
    val navigationRepository: NavigationRepository,
    val eventSource: VirtualTableGroupsParser,
) : DaemonTask {
    override fun isEnabled(): Boolean {
        return true
    }

    override suspend fun execute(scope: CoroutineScope) {
        val eventListener = scope
            .eventListener(eventSource, this::onEventTables)

        val listeners = VirtualTableGroupsListType
            .VIRTUAL_TABLE_GROUPS_LIST
            .toListener(eventListener).let { listOf(it) }

        tableView.publishEvents(listeners, false)

        // leave the selected table once it is no longer among the available tables
        scope.launch {
            // The flag is recomputed whenever either flow changes, and id 0 counts as no
            // selection, so it never navigates. Example: selected id 7 with cached vtgIds [3, 5]
            // yields true and one emit. Later cache updates that still lack 7 stay true and are
            // dropped by distinctUntilChanged.
            combine(
                selectedTableRepository.selectedTable,
                tableRepository.eventsView
            ) { selectedTable, tables ->
                selectedTable.id != 0 && !tables.any { it.vtgId == selectedTable.id }
            }.distinctUntilChanged().collect {
                if (it) {
                    navigationRepository.events.emit(SessionState.Tables())
                }
            }
        }
    }

    /**
     * A null event leaves the cached tables untouched; otherwise the whole list is replaced,
     * keeping only each group's id, DB id and name.
     */
    private suspend fun onEventTables(event: VirtualTableGroupsEvent?) {
        if (event == null) return
        tableRepository.replaceTables(
            event.virtualTableGroups.map {
                ConnectListener(
                    vtgId = it.vtgId,
                    vtgDBId = it.vtgDBId,
                    vtgName = it.vtgName,
                )
            }
        )
    }
}
