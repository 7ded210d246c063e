/*
 * Opens a name dialog with done and cancel actions unless checkForUpdate reports true.
 */
package app.login.async

import androidx.lifecycle.Lifecycle
import app.debugui.ResourceActionItem
import app.debugui.showNameDialog
import com.brilaro.student.screens.login.SetupFragment
import com.brilaro.students.R

internal suspend fun SetupFragment.signInAsGuestContinuation() {
    if (appUpdateFlowUseCase.checkForUpdate(requireActivity())) {
        return
    }

    // The dialog is skipped, not deferred, when the fragment is below resumed after the suspending
    // check.
    if (lifecycle.currentState >= Lifecycle.State.RESUMED) {
        showNameDialog(requireActivity(),
            ResourceActionItem(R.string.done) { doneAction(it) },
            ResourceActionItem(R.string.cancel) { cancelAction(it) }
        )
    }
}
