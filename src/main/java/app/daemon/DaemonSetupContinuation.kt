/*
 * Runs a daemon task in the given scope only when it reports itself enabled.
 */
package app.daemon

import kotlinx.coroutines.CoroutineScope

suspend fun DaemonTask.setup(coroutineScope: CoroutineScope) {
    if (isEnabled()) {
        execute(coroutineScope)
    }
}
