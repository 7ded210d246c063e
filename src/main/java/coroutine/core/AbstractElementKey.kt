/*
 * Key for an element subtype that keeps a cast function and a root key, inherited through nested
 * base keys.
 */
package coroutine.core

import coroutine.core.CoroutineContext.Element
import coroutine.core.CoroutineContext.Key

abstract class AbstractElementKey<B : Element, E : B>(
    baseKey: Key<B>,
    private val safeCast: (Element) -> E?
) : Key<E> {
    private val topKey: Key<*> = if (baseKey is AbstractElementKey<*, *>) baseKey.topKey else baseKey
}
