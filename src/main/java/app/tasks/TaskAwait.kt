/*
 * Suspends until a Play services Task completes, then returns its result or throws its exception
 * or a CancellationException. A task that has already completed is answered at once. Otherwise a
 * completion listener resumes the coroutine directly on the thread that completes the task.
 */
package app.tasks

import com.google.android.gms.tasks.Task
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import java.util.concurrent.CancellationException

/**
 * Registers a [OnCompleteListener] in order to await the
 * [Task][com.google.android.gms.tasks.Task] being completed.
 */
internal suspend fun <T : Any?> Task<T>.await(): T {
    // Fast path
    if (isComplete) {
        val e = exception
        return if (e == null) {
            if (isCanceled) throw CancellationException("Task $this was cancelled normally.") else result
        } else {
            throw e
        }
    }

    return suspendCancellableCoroutine { cont: CancellableContinuation<T> ->
        addOnCompleteListener(DirectExecutor, TaskCompletionListener(cont))
    }
}
