/*
 * Declares only the context and the single resume entry point; success and failure both arrive
 * through the Result.
 */
package coroutine.core

/**
 * A suspended computation waiting for its result, in this package's own coroutine context (the
 * counterpart of the standard library's continuation that [SafeContinuation] and
 * [ContinuationInterceptor] work with).
 */
interface Continuation<in T> {
    val context: CoroutineContext

    fun resumeWith(result: Result<T>)
}
