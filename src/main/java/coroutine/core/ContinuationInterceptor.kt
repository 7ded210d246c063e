/*
 * Context element that can wrap a continuation and later take it back for release; the merge logic
 * finds it under the single shared InterceptorKey instance.
 */
package coroutine.core

interface ContinuationInterceptor : CoroutineContext.Element {
    fun <T> interceptContinuation(continuation: Continuation<T>): Continuation<T>

    fun releaseInterceptedContinuation(continuation: Continuation<*>)

    companion object {
        const val NO_INDEX = 0
    }

    class InterceptorKey : CoroutineContext.Key<ContinuationInterceptor> {
        companion object {
            val instance = InterceptorKey()
        }
    }
}
