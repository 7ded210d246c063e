/*
 * Runs tableSelectedRoutine for a tapped table in the fragment's lifecycleScope, so the work is
 * cancelled along with that lifecycle.
 */
package tables

import androidx.lifecycle.lifecycleScope
import com.brilaro.student.screens.tables.TablesFragment
import kotlinx.coroutines.launch

class TableClickHandler(
    private val fragment: TablesFragment
) : (TableUi) -> Unit {
    override fun invoke(tableUi: TableUi) {
        fragment.lifecycleScope.launch { fragment.tableSelectedRoutine(tableUi.table) }
    }
}
