/*
 * The context with no elements: lookups return null, fold returns the initial value untouched,
 * plus yields the other context, and minusKey yields itself.
 */
package coroutine.core

import coroutine.core.CoroutineContext.Element
import coroutine.core.CoroutineContext.Key
import java.io.Serializable

object EmptyCoroutineContext : CoroutineContext, Serializable {
    override operator fun <E : Element> get(key: Key<E>): E? = null

    override fun <R> fold(initial: R, operation: (R, Element) -> R) = initial

    override fun plus(context: CoroutineContext) = context

    override fun minusKey(key: Key<*>) = this

    override fun hashCode() = 0

    override fun toString() = "EmptyCoroutineContext"
}
