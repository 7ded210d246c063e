/*
 * Resumes a suspended coroutine when a Task completes. The task's exception is checked first, then
 * cancellation, which cancels the continuation with no cause. Otherwise the task's result resumes
 * it.
 */
package app.tasks

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

internal class TaskCompletionListener<TResult : Any?>(
    private val continuation: CancellableContinuation<TResult>,
) : OnCompleteListener<TResult> {

    override fun onComplete(task: Task<TResult>) {
        val exception = task.exception
        when {
            exception != null -> continuation.resumeWithException(exception)
            task.isCanceled -> continuation.cancel(cause = null)
            else -> continuation.resume(task.result)
        }
    }
}
