/*
 * Produces every view in a tree as a lazy sequence, starting with the given view and then, if it
 * is a group, all of its descendants in depth-first order.
 */
package app.view.tree

import android.view.View
import android.view.ViewGroup

class ViewAllViewsBuilder(private val view: View) {

    fun build(): Sequence<View> = iterator {
        yield(view)
        if (view is ViewGroup) yieldAll(ViewGroupDescendantsBuilder(view).build())
    }.asSequence()

}
