/*
 * Exposes only a group's direct children, with a fresh iterator for each pass, so the sequence can
 * be iterated more than once.
 */
package app.view.tree

import android.view.View
import android.view.ViewGroup

class ViewGroupIterable(private val viewGroup: ViewGroup) : Sequence<View> {
    override fun iterator(): Iterator<View> = ViewGroupChildIterator(viewGroup);
}
