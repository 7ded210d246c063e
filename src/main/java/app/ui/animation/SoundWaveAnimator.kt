package app.ui.animation

import android.content.Context
import app.log.Logger2
import app.media2.SoundLevelRepository
import com.brilaro.student.StudentApp
import com.brilaro.student.ui.view.SoundWaveView
import java.lang.ref.WeakReference
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.asCoroutineDispatcher

/**
 * Only the view and the stream id are shared with the loop; both may change or clear while it
 * runs.
 */
class SoundWaveAnimator(
    context: Context,
    val viewRef: WeakReference<SoundWaveView>,
    val streamId: AtomicReference<String?>
) {
    var job: Job? = null
    val soundLevelRepository: SoundLevelRepository
    val scope: CoroutineScope

    init {
        soundLevelRepository = (context.applicationContext as StudentApp).soundLevelRepository

        // Each animator owns its own single-thread executor, whose thread ends once it has been
        // idle for a second (after stop) and starts again with the next start.
        val executor = ThreadPoolExecutor(1, 1, 1L, TimeUnit.SECONDS, LinkedBlockingQueue(), SoundWaveThreadFactory())
            .apply { allowCoreThreadTimeOut(true) }
        scope = CoroutineScope(executor.asCoroutineDispatcher())
    }

    /**
     * Cancels the current job and clears it, so a later start cannot see a stale job.
     */
    fun stop() {
        Logger2.d("call stop animator soundWave with $job for ${streamId.get()}")
        job?.cancel()
        job = null
    }
}
