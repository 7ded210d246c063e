/*
 * Returns a LayoutInflater built from the parent view group's context, for inflating child views.
 */
package app.notes.ui

import android.view.LayoutInflater
import android.view.ViewGroup

internal object ParentViewGroupMapper : (ViewGroup) -> LayoutInflater {
    override fun invoke(parent: ViewGroup): LayoutInflater {
        val inflater = LayoutInflater.from(parent.context)
        return inflater
    }
}
