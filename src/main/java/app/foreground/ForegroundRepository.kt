/*
 * Holds one boolean state flow that a single setter writes and any number of collectors read.
 */
package app.foreground

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Whether the app is in the foreground (set by ForegroundDaemon from the process lifecycle);
 * false until the process is first started.
 */
class ForegroundRepository {
    private val mutableForeground = MutableStateFlow(false)
    val foreground: StateFlow<Boolean> = mutableForeground
    /**
     * foregroundState and isForeground return the very instance stored in foreground, so
     * collectors of any of the three names see identical values.
     */
    val foregroundState: StateFlow<Boolean> get() = foreground
    val isForeground: StateFlow<Boolean> get() = foreground

    fun setForeground(foreground: Boolean) {
        mutableForeground.value = foreground
    }
}
