package app.daemon

import com.google.common.collect.ImmutableSet

class DaemonRegistry constructor(
    set: ImmutableSet<DaemonTask>
) {
    val daemons: Set<DaemonTask> = set

    /**
     * Starts empty; the registry itself never adds to it.
     */
    val pending = ArrayList<DaemonTask>()
}
