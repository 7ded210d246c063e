/*
 * Returns a LayoutInflater built from the parent view's context, so inflated views use that
 * context's theme.
 */
package app.conference.ui

import android.view.LayoutInflater
import android.view.ViewGroup

object ParentBindingInflater : (ViewGroup) -> LayoutInflater {
    override fun invoke(parent: ViewGroup): LayoutInflater {
        return LayoutInflater.from(parent.context)
    }
}
