package tables

import app.classroom.TablesUi
import ui.delegate.Emitter

/**
 * Forwards each tables update to the list emitter.
 */
private class TableListObserver(
    private val emitter: Emitter<TableUi>
) : (TablesUi) -> Unit {
    override fun invoke(tablesUi: TablesUi) {
        emitter.emit(tablesUi.tables)
    }
}
