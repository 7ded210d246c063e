/*
 * Shows a lobby error as a dialog with a single OK action, its text mapped from the throwable.
 */
package app.lobby

import app.debugui.ResourceActionItem
import app.debugui.showErrorDialog
import app.errors.ErrorMessageMapper
import com.brilaro.student.screens.lobby.LobbyFragment
import com.brilaro.students.R

internal class ErrorDialogHandler(
    val fragment: LobbyFragment,
) : (Throwable) -> Unit {
    override operator fun invoke(value: Throwable) {
        val context = fragment.context
        // A detached fragment has no context, so the error is dropped and no dialog appears.
        if (context != null) {
            showErrorDialog(
                ErrorMessageMapper.getMessage(context, value),
                fragment.context,
                ResourceActionItem(R.string.ok, null)
            )
        }
    }
}
