/*
 * Tracks the table selected for a switch as a CurrentTable, which starts at, and resets to, table
 * 0 with the flag false.
 */
package tables.repository

import app.seating2.CurrentTable
import app.seating2.MeetingTable
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import tables.usecases.SwitchTableRequestUseCase

class SelectedTableRepository(
    private val storage: SwitchTableRequestUseCase,
) {

    val selectedTable = MutableStateFlow(CurrentTable(0, false))
    val selectedTableView: StateFlow<CurrentTable> = selectedTable

    suspend fun clear() {
        selectedTable.value = CurrentTable(0, false)
    }

    suspend fun selectTableForSwitch(table: MeetingTable) {
        // A non-null result from storage.listen supplies the vtgId instead of the requested table.
        // In both cases the selection is marked true.
        val outdatedTable = storage.listen(table.vtgId, table.vtgDBId)
        selectedTable.value = when (outdatedTable) {
            null -> CurrentTable(table.vtgId, true)
            else -> CurrentTable(outdatedTable.vtgId, true)
        }
    }
}
