/*
 * Holds the weakly held view, a single-thread dispatcher with its scope for the blink loop, and
 * the running job. stop cancels the job and closes the dispatcher.
 */
package app.ui.widgets

import android.view.View
import java.lang.ref.WeakReference
import java.util.concurrent.Executors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.asCoroutineDispatcher

internal class BlinkAnimation(val view: WeakReference<View>) {
    private val dispatcher = Executors.newSingleThreadExecutor(BlinkThreadFactory()).asCoroutineDispatcher()
    val scope = CoroutineScope(dispatcher)
    var job: Job? = null

    /** Ends the blinking. */
    fun stop() {
        job?.cancel()
        job = null
        dispatcher.close()
    }
}
