/*
 * Base for a context made of exactly one element. Folding applies the operation once, lookup and
 * removal react only to the element's own key, and plus goes through the shared merge helper.
 */
package coroutine.core

import coroutine.core.CoroutineContext.Element
import coroutine.core.CoroutineContext.Key

abstract class AbstractCoroutineElement(key: Key<*>) : Element {
    final override val key: Key<*> = key

    final override fun <R> fold(initial: R, operation: (R, Element) -> R) = operation(initial, this)

    override fun <E : Element> get(key: Key<E>) = Element.ElementHelpers.get(this, key)

    final override fun plus(context: CoroutineContext) = CoroutineContext.PlusHelpers.plus(this, context)

    override fun minusKey(key: Key<*>) = Element.ElementHelpers.minusKey(this, key)
}
