/*
 * Defines an immutable set of elements indexed by key, where a single element is itself a context.
 * get finds an element by key, fold visits elements in order, and minusKey removes one. plus
 * merges two contexts through PlusHelpers. EmptyCoroutineContext and CombinedContext supply the
 * empty and multi-element cases.
 */
package coroutine.core

interface CoroutineContext {
    operator fun <E : Element> get(key: Key<E>): E?
    fun <R> fold(initial: R, operation: (R, Element) -> R): R
    operator fun plus(context: CoroutineContext): CoroutineContext
    fun minusKey(key: Key<*>): CoroutineContext

    interface Key<E : Element>

    interface Element : CoroutineContext {
        val key: Key<*>

        override fun <E : Element> get(key: Key<E>) = ElementHelpers.get(this, key)

        override fun plus(context: CoroutineContext) = PlusHelpers.plus(this, context)

        override fun minusKey(key: Key<*>) = ElementHelpers.minusKey(this, key)

        object ElementHelpers {
            // Keys are compared with equals, and a match is cast unchecked to the key's element
            // type.
            @Suppress("UNCHECKED_CAST")
            fun <E : Element> get(element: Element, key: Key<E>): E? = if (element.key == key) element as E else null

            // Removing its own key leaves the empty context; any other key leaves the element
            // unchanged.
            fun minusKey(element: Element, key: Key<*>): CoroutineContext = if (element.key == key) EmptyCoroutineContext else element
        }
    }

    object PlusHelpers {
        // Elements of the added context replace ones with the same key; an interceptor is moved to the outermost position.
        fun plus(left: CoroutineContext, context: CoroutineContext): CoroutineContext {
            // Each element of the added context is folded onto left in turn: its key is removed
            // first, then it is put on top.
            return if (context != EmptyCoroutineContext) {
                context.fold(left) { acc, element ->
                    val minusKey = acc.minusKey(element.key)
                    if (minusKey === EmptyCoroutineContext) {
                        element
                    } else {
                        val interceptor = minusKey[ContinuationInterceptor.InterceptorKey.Companion.instance]
                        if (interceptor == null) {
                            CombinedContext(element, minusKey)
                        } else {
                            val left = minusKey.minusKey(ContinuationInterceptor.InterceptorKey.Companion.instance)
                            if (left === EmptyCoroutineContext) {
                                CombinedContext(interceptor, element)
                            } else {
                                CombinedContext(interceptor, CombinedContext(element, left))
                            }
                        }
                    }
                }
            } else {
                left
            }
        }
    }
}
