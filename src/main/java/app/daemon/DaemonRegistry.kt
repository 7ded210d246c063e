/*
 * Holds a fixed set of daemon tasks and a mutable list of coroutine scopes.
 */
package app.daemon

import kotlinx.coroutines.CoroutineScope

class DaemonRegistry constructor(
    set: Set<DaemonTask>
) {
    val daemons: Set<DaemonTask> = set

    val pending = ArrayList<CoroutineScope>()
}
