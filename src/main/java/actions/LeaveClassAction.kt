/*
 * Dialog action that starts the leave-class job when its button is pressed, on a coroutine owned
 * by the tables view model rather than by the dialog.
 */
package actions

import android.content.DialogInterface
import androidx.lifecycle.viewModelScope
import app.classroom.TablesLeaveClassJob
import app.debugui.DialogAction
import com.brilaro.student.screens.tables.TablesFragment
import kotlinx.coroutines.launch

/**
 * The "leave class" button of the tables screen's leave dialog (kind 3): leaves the class in the
 * tables view model's scope, so closing the screen does not cancel it.
 */
class LeaveClassAction(private val fragment: TablesFragment, private val kind: Int) : DialogAction {
    override fun perform(dialog: DialogInterface) {
        val viewModel = fragment.viewModel
        // The job receives only the view model; the dialog is not dismissed here.
        viewModel.viewModelScope.launch { TablesLeaveClassJob(viewModel).run() }
    }
}
