@file:JvmName("z_2")

package mn

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.jvm.internal.CoroutineStackFrame

/**
 * Combines [left] and [right]. A [y_2] element of [left] is merged with the [right] element of the
 * same key, or copied when [copyElements] is set and [right] has none.
 */
internal fun a(left: CoroutineContext, right: CoroutineContext, copyElements: Boolean): CoroutineContext {
    // With no y_2 element on either side, plain context addition is enough and nothing is merged
    // or copied.
    val leftContainsActiveCoroutineElement = left.fold(false) { acc, element -> acc || element is y_2 }
    val rightContainsActiveCoroutineElement = right.fold(false) { acc, element -> acc || element is y_2 }
    if (!leftContainsActiveCoroutineElement && !rightContainsActiveCoroutineElement) {
        return left + right
    }

    var rightContext = right
    // A y_2 whose key is also in right has that key dropped from rightContext, so the final sum
    // keeps the w0() result.
    val leftContext = left.fold<CoroutineContext>(EmptyCoroutineContext) { acc, element ->
        if (element is y_2) {
            if (rightContext[element.key] == null) {
                if (copyElements) {
                    acc + element.e0()
                } else {
                    acc + element
                }
            } else {
                rightContext = rightContext.minusKey(element.key)
                acc + element.w0()
            }
        } else {
            acc + element
        }
    }

    // Every y_2 still left in right goes through e0(), whatever copyElements says.
    if (rightContainsActiveCoroutineElement) {
        rightContext = rightContext.fold<CoroutineContext>(EmptyCoroutineContext) { acc, element ->
            if (element is y_2) {
                acc + element.e0()
            } else {
                acc + element
            }
        }
    }

    return leftContext + rightContext
}

fun f0_2.b(context: CoroutineContext): CoroutineContext {
    val oldContext = this.J()
    val newContext = a(oldContext, context, true)
    // Adds u0_2.a when the result has no ContinuationInterceptor, unless the result already is
    // u0_2.a.
    return if (newContext != u0_2.a && newContext[ContinuationInterceptor] == null) {
        newContext + u0_2.a
    } else {
        newContext
    }
}

/**
 * Finds the nearest [l2_2] among the caller frames of this continuation and passes it [context]
 * and [value]. Returns null when the context has no [m2_2.a] element.
 */
fun Continuation<*>.c(context: CoroutineContext, value: Any?): l2_2<*>? {
    if (this !is CoroutineStackFrame) return null
    if (context[m2_2.a] == null) return null
    var frame: CoroutineStackFrame = this
    var completion: l2_2<*>? = null
    // Stops at the first l2_2 caller frame, at an r0_2 frame, or when the chain ends. The starting
    // frame is never taken as the result.
    while (frame !is r0_2) {
        frame = frame.callerFrame ?: break
        if (frame is l2_2<*>) {
            completion = frame
            break
        }
    }
    completion?.y0(context, value)
    return completion
}
