package app.daemon

import com.google.common.collect.g_2

class DaemonRegistry constructor(
    set: g_2<DaemonTask>
) {
    val daemons: Set<DaemonTask> = set

    /**
     * Starts empty; the registry itself never adds to it.
     */
    val pending = ArrayList<DaemonTask>()
}
