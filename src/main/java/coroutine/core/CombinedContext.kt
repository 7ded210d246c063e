/*
 * Stores a context as a left-leaning chain: each node holds one element plus everything added
 * before it on its left. fold visits the leftmost, oldest element first. get walks from the newest
 * element leftward. minusKey rebuilds only the nodes in front of the removed element.
 */
package coroutine.core

import coroutine.core.CoroutineContext.Element
import coroutine.core.CoroutineContext.Key
import java.io.Serializable

class CombinedContext(
    private val element: Element,
    private val left: CoroutineContext
) : CoroutineContext, Serializable {
    override fun <R> fold(initial: R, operation: (R, Element) -> R): R {
        return operation(left.fold(initial, operation), element)
    }

    /**
     * The walk is iterative; the outermost element with a matching key wins, and the final left,
     * which is not a CombinedContext, answers the last lookup.
     */
    override fun <E : Element> get(key: Key<E>): E? {
        var cur = this
        while (true) {
            cur.element.get(key)?.let { return it }
            val next = cur.left
            if (next is CombinedContext) {
                cur = next
            } else {
                return next.get(key)
            }
        }
    }

    override fun plus(context: CoroutineContext) = CoroutineContext.PlusHelpers.plus(this, context)

    override fun minusKey(key: Key<*>): CoroutineContext {
        // If this node's element has the key, the left side is returned as is; for example,
        // removing B from the node with element B and left A returns A.
        this.element[key]?.let { return left }
        val newLeft = left.minusKey(key)
        return when {
            // Returning this when the key was absent avoids a new node, and a left emptied by
            // removal collapses the node to its bare element.
            newLeft === left -> this
            newLeft === EmptyCoroutineContext -> element
            else -> CombinedContext(element, newLeft)
        }
    }

    override fun hashCode() = left.hashCode() + element.hashCode()

    // Equal when both chains have the same length and every element of this one is found in the other.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CombinedContext) return false
        // n starts at 2 for the two outer nodes, rises once per extra node in other and falls once
        // per extra node here, so it is back at 2 only for equal lengths.
        var n = 2
        var cur: CombinedContext = other
        while (true) {
            val next = cur.left
            if (next is CombinedContext) {
                n++
                cur = next
            } else {
                break
            }
        }
        var current = this
        while (true) {
            val next = current.left
            if (next is CombinedContext) {
                n--
                current = next
            } else {
                break
            }
        }
        if (n != 2) return false
        var element = this
        while (true) {
            val currentElement = element.element
            // Each element is looked up by key in other, so element order does not matter; the
            // terminal left is cast to Element and checked the same way.
            if (other[currentElement.key] != currentElement) return false
            val next = element.left
            if (next !is CombinedContext) {
                return other[(next as Element).key] == next
            }
            element = next
        }
    }

    override fun toString() = "[" + fold("", { acc, element -> if (acc.isEmpty()) element.toString() else acc + ", " + element }) + "]"
}
