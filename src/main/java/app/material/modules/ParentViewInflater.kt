/*
 * Gives the delegate DSL a LayoutInflater built from the parent view's context.
 */
package app.material.modules

import android.view.LayoutInflater
import android.view.ViewGroup

object ParentViewInflater : Function1<ViewGroup, LayoutInflater> {
    override fun invoke(parent: ViewGroup): LayoutInflater {
        return LayoutInflater.from(parent.context)
    }
}
