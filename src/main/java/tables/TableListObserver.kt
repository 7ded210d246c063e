/*
 * Forwards the tables of each TablesUi update to the emitter.
 */
package tables

import app.classroom.TablesUi
import ui.delegate.Emitter
import ui.delegate.emit

class TableListObserver(
    private val emitter: Emitter<TableUi>
) : (TablesUi) -> Unit {
    override fun invoke(tablesUi: TablesUi) {
        emitter.emit(tablesUi.tables)
    }
}
