/*
 * Leaves the class when the exit button on the tables screen is clicked.
 */
package listeners

import android.view.View
import androidx.lifecycle.viewModelScope
import app.classroom.TablesLeaveClassJob
import com.brilaro.student.screens.tables.TablesFragment
import kotlinx.coroutines.launch

/**
 * The tables screen's exit button (kind 6): leaves the class, in the tables view model's scope.
 */
class LogOutListener(private val fragment: TablesFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        val viewModel = fragment.viewModel
        // The job runs in the view model's scope, so it outlives the click and is cancelled when
        // the view model is cleared.
        viewModel.viewModelScope.launch { TablesLeaveClassJob(viewModel).run() }
    }
}
