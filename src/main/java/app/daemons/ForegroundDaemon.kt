/*
 * Mirrors whether the app is visible into the foreground repository: execute registers an observer
 * on the process-wide lifecycle, and the observer's start and stop callbacks set the repository
 * flag to true and false, each followed by a debug trace.
 */
package app.daemons

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import app.daemon.DaemonTask
import app.foreground.ForegroundRepository
import app.log.Logger2
import com.shazzle.codegen.daggermodules.AssistedDaemon
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@AssistedDaemon(clz = DaemonTask::class)
class ForegroundDaemon(
    private val foregroundRepository: ForegroundRepository
) : DaemonTask {
    override fun isEnabled(): Boolean = true

    private val lifecycle = ProcessLifecycleOwner.get().lifecycle

    override suspend fun execute(scope: CoroutineScope) {
        val observer = ForegroundObserver(foregroundRepository)
        // Lifecycle observers must be added on the main thread; an observer added while the app is
        // already started still receives onStart.
        withContext(Dispatchers.Main) { lifecycle.addObserver(observer) }
    }

    class ForegroundObserver(private val foregroundRepository: ForegroundRepository) : DefaultLifecycleObserver {
        /**
         * The process lifecycle calls onStart when the first activity starts and onStop, after a
         * short delay, when the last one stops.
         */
        override fun onStart(owner: LifecycleOwner) {
            foregroundRepository.setForeground(true)
            // Debug-level trace of the lifecycle change
            if (Logger2.level <= 3) {
                val caller = Logger2.target()
                val message = Logger2.format(caller.method, "")
                if (message != null) {
                    Logger2.d(caller.tag, message)
                }
            }
        }

        override fun onStop(owner: LifecycleOwner) {
            foregroundRepository.setForeground(false)
            // Debug-level trace of the lifecycle change
            if (Logger2.level <= 3) {
                val caller = Logger2.target()
                val message = Logger2.format(caller.method, "")
                if (message != null) {
                    Logger2.d(caller.tag, message)
                }
            }
        }
    }
}
