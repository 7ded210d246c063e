/*
 * Lazily lists every descendant of a group, but not the group itself, in pre-order.
 */
package app.view.tree

import android.view.View
import android.view.ViewGroup

class ViewGroupDescendantsBuilder(private val root: ViewGroup) {

    fun build(): Sequence<View> = iterator {
        (0 until root.childCount).forEach { position ->
            val child = root.getChildAt(position)
            yield(child)
            // Each subgroup's whole subtree is yielded before its next sibling, so a root with
            // children B (holding C) and D gives B, C, D.
            if (child is ViewGroup) yieldAll(ViewGroupDescendantsBuilder(child).build())
        }
    }.asSequence()
}
