package tables

import com.brilaro.student.screens.tables.RoundedTableView
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Keeps the popup visible for two seconds, then dismisses it if present.
 */
private suspend fun RoundedTableView.dismissPopupRoutine() {
    delay(2000)
    popupWindow?.dismiss()
}

/** Starts the popup's two-second dismissal in the table view's scope; the job is kept to cancel it. */
fun launchDismissPopup(view: RoundedTableView): Job = view.scope.launch { view.dismissPopupRoutine() }
