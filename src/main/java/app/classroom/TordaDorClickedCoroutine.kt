/*
 * Handles a click on a TordaDor. It asks the change use case to join that TordaDor's room by id
 * and logs the result. Then, on the main thread, it posts a retry event if the result is
 * WithoutTable, and it always clears connectionInProgress.
 */
package app.classroom

import app.socket.TordaDorChangeResult
import app.tordador.TordaDor
import com.brilaro.student.viewmodel.ClassRoomViewModel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class TordaDorClickedCoroutine(
    private val viewModel: ClassRoomViewModel,
    private val tordaDor: TordaDor
) {
    suspend fun run() {
        try {
            val joinResult = this.viewModel.changeTordaDorUseCase.joinRoom(this.tordaDor.id)
            log(
                TAG,
                "changed table with $joinResult"
            )
            // Switching to Main lets connectionInProgress be set directly instead of posted.
            withContext(Dispatchers.Main) {
                if (joinResult == TordaDorChangeResult.WithoutTable) {
                    viewModel.retryEvent.postValue(Unit)
                }
                viewModel.connectionInProgress.value = false
            }
        } catch (e: Throwable) {
            // Any failure is logged and connectionInProgress is cleared; cancellation is passed on.
            logError(TAG, e)
            // postValue is used because this block may run outside the Main context.
            viewModel.connectionInProgress.postValue(false)
            if (e is CancellationException) throw e
        }
    }

    companion object {
        private val TAG = "startClass"
    }
}
