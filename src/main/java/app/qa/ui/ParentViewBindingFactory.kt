/*
 * Returns a LayoutInflater built from the parent view group's context, for inflating item layouts.
 */
package app.qa.ui

import android.view.LayoutInflater
import android.view.ViewGroup

object ParentViewBindingFactory : (ViewGroup) -> LayoutInflater {
    override fun invoke(p1: ViewGroup): LayoutInflater = LayoutInflater.from(p1.context)
}
