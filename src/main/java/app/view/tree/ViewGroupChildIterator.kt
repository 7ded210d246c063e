/*
 * Walks the direct children of one group by position and lets the caller remove the child it just
 * received.
 */
package app.view.tree

import android.view.View
import android.view.ViewGroup

class ViewGroupChildIterator(private val group: ViewGroup) : MutableIterator<View> {
    private var index = 0

    override fun hasNext(): Boolean = index < group.childCount

    override fun next(): View = group.getChildAt(index++) ?: throw IndexOutOfBoundsException()

    /**
     * Stepping the index back keeps the next call to next() on the child that shifted into the
     * freed slot: after child 0 is returned (index 1), remove() deletes position 0 and resets the
     * index to 0.
     */
    override fun remove() = group.removeViewAt(--index)
}
