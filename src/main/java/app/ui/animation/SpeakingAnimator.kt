package app.ui.animation

import android.content.Context
import app.media2.SoundLevelRepository
import com.brilaro.student.StudentApp
import com.brilaro.student.views.SpeakingOverlayView
import java.lang.ref.WeakReference
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.asCoroutineDispatcher

/**
 * Same structure as SoundWaveAnimator, but it drives the speaking overlay instead of the wave.
 */
class SpeakingAnimator(
    context: Context,
    val viewRef: WeakReference<SpeakingOverlayView>,
    val streamId: AtomicReference<String?>
) {
    var job: Job? = null
    val soundLevelRepository: SoundLevelRepository
    val scope: CoroutineScope

    init {
        soundLevelRepository = (context.applicationContext as StudentApp).soundLevelRepository

        // A dedicated single thread keeps polling off the main thread and runs frames in order; it
        // ends once it has been idle for a second (after the job is cancelled) and starts again
        // with the next job.
        val executor = ThreadPoolExecutor(1, 1, 1L, TimeUnit.SECONDS, LinkedBlockingQueue(), SpeakingAnimatorThreadFactory())
            .apply { allowCoreThreadTimeOut(true) }
        scope = CoroutineScope(executor.asCoroutineDispatcher())
    }

}
