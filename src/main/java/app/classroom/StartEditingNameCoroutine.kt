/*
 * Running it waits one second, then sets the edit-username view model's saving flag to true.
 */
package app.classroom

import com.brilaro.student.viewmodel.EditUsernameViewModel
import kotlinx.coroutines.delay

class StartEditingNameCoroutine(
    private val viewModel: EditUsernameViewModel
) {
    suspend fun run() {
        delay(1000L)
        viewModel.mutableSaving.value = true
    }
}
