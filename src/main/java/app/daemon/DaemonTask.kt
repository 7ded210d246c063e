/*
 * Contract for a background task with an enable check and a suspending run.
 */
package app.daemon

import kotlinx.coroutines.CoroutineScope

interface DaemonTask {
    fun isEnabled(): Boolean

    suspend fun execute(coroutineScope: CoroutineScope)
}
