package tables

import com.brilaro.student.screens.tables.RoundedTableView
import kotlinx.coroutines.delay

/**
 * Keeps the popup visible for two seconds, then dismisses it if present.
 */
private suspend fun RoundedTableView.dismissPopupRoutine() {
    delay(2000)
    popupWindow?.dismiss()
}
