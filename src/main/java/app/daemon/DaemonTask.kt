package app.daemon

import kotlinx.coroutines.CoroutineScope

interface DaemonTask {
    val isEnabled: Boolean

    /**
     * Runs the task; setup calls it only when isEnabled is true.
     */
    suspend fun execute(coroutineScope: CoroutineScope)
}
