/*
 * Wraps a continuation so it is resumed at most once, and so that a result arriving before
 * suspension is returned directly instead of through the delegate. The result field starts as
 * UNDECIDED and moves to a value when resumeWith wins the race, or to COROUTINE_SUSPENDED when
 * getOrThrow wins. In the second case a later resumeWith sets RESUMED and forwards the result to
 * the delegate. Every change uses a compare-and-set field updater so the two calls can race across
 * threads.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package coroutine.core

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater
import kotlin.coroutines.intrinsics.CoroutineSingletons
import kotlin.coroutines.jvm.internal.CoroutineStackFrame

class SafeContinuation<T>(private val delegate: Continuation<T>) : Continuation<T>, CoroutineStackFrame {
    @Volatile
    private var result: Any? = CoroutineSingletons.UNDECIDED
    override val context: CoroutineContext get() = delegate.context

    override val callerFrame: CoroutineStackFrame? get() = delegate as? CoroutineStackFrame

    override fun getStackTraceElement(): StackTraceElement? = null

    override fun resumeWith(result: Result<T>) {
        while (true) {
            val cur = this.result
            when {
                cur === CoroutineSingletons.UNDECIDED ->
                    if (resultUpdater.compareAndSet(this, CoroutineSingletons.UNDECIDED, result.value)) return
                // Suspended means getOrThrow already returned COROUTINE_SUSPENDED, so the result
                // must go to the delegate; any other state is a second resume and throws.
                cur === CoroutineSingletons.COROUTINE_SUSPENDED ->
                    if (resultUpdater.compareAndSet(
                            this,
                            CoroutineSingletons.COROUTINE_SUSPENDED,
                            CoroutineSingletons.RESUMED
                        )
                    ) {
                        delegate.resumeWith(result)
                        return
                    }
                else -> throw IllegalStateException("Already resumed")
            }
        }
    }

    // Marks the continuation as suspended unless a result has already arrived.
    fun getOrThrow(): Any? {
        var result = this.result
        if (result === CoroutineSingletons.UNDECIDED) {
            if (resultUpdater.compareAndSet(this, CoroutineSingletons.UNDECIDED, CoroutineSingletons.COROUTINE_SUSPENDED)) {
                return CoroutineSingletons.COROUTINE_SUSPENDED
            }
            result = this.result
        }
        // RESUMED means the delegate already received the result, so the caller is told the call
        // suspended.
        if (result === CoroutineSingletons.RESUMED) {
            result = CoroutineSingletons.COROUTINE_SUSPENDED
        } else if (result is Result.Failure) {
            throw (result as Result.Failure).exception
        }
        return result
    }

    override fun toString() = "SafeContinuation for $delegate"

    companion object {
        private val resultUpdater =
            AtomicReferenceFieldUpdater.newUpdater(SafeContinuation::class.java, Any::class.java, "result")
    }
}
