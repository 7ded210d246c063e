/*
 * Like ParentViewHolderFactory, this returns a LayoutInflater built from the parent view's
 * context.
 */
package app.conference.ui

import android.view.LayoutInflater
import android.view.ViewGroup

object ParentViewInflater : (ViewGroup) -> LayoutInflater {
    override fun invoke(parent: ViewGroup): LayoutInflater {
        return LayoutInflater.from(parent.context)
    }
}
