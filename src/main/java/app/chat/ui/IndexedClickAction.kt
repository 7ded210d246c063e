/*
 * A dashboard menu click listener: it launches the view model's log-out in the activity's
 * lifecycle scope and then dismisses the dialog.
 */
package app.chat.ui

import android.view.View
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import app.dashboard.listeners.DashboardMenuDialog
import app.dashboard.listeners.logOut

/**
 * The dashboard menu's log-out entry (index 1): logs out through the menu's view model and closes
 * the menu; the log-out use case sends the app back to the setup screen.
 */
class IndexedClickAction(private val dialog: DashboardMenuDialog, private val index: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        // The view model and the activity are both read before dismiss, while the dialog is still
        // attached.
        val viewModel = dialog.viewMOdel
        // Runs in the activity's scope: the menu closes at once and must not cancel the log-out.
        dialog.requireActivity().lifecycleScope.launch { viewModel.logOut() }
        dialog.dismiss()
    }
}
