/*
 * Yields a LayoutInflater built from the parent ViewGroup's context, for inflating item views into
 * that parent.
 */
package tables

import android.view.LayoutInflater
import android.view.ViewGroup

object ParentViewGroupMapper : (ViewGroup) -> LayoutInflater {
    override fun invoke(parent: ViewGroup): LayoutInflater {
        return LayoutInflater.from(parent.context)
    }
}
