/*
 * Starts RaiseHandCoroutine, built from the conference fragment's class room view model, true and
 * null, on that view model's scope.
 */
package app.conference.ui

import androidx.lifecycle.viewModelScope
import app.classroom.RaiseHandCoroutine
import com.brilaro.student.screens.conference.ConferenceFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

internal class ClassRoomLoadAction(private val fragment: ConferenceFragment) : Function0<Unit> {
    override fun invoke() {
        val viewModel = fragment.classRoomViewModel
        // Runs on Dispatchers.IO inside viewModelScope, so the work is cancelled once the view
        // model is cleared.
        viewModel.viewModelScope.launch(
            Dispatchers.IO,
            block = RaiseHandCoroutine(viewModel, true, null) as suspend CoroutineScope.() -> Unit
        )
    }
}
