/*
 * Returns a LayoutInflater built from the parent view's context, for delegates that inflate item
 * layouts.
 */
package app.conference.ui

import android.view.LayoutInflater
import android.view.ViewGroup

internal object ParentInflater : Function1<ViewGroup, LayoutInflater> {
    override fun invoke(parent: ViewGroup): LayoutInflater =
        LayoutInflater.from(parent.context)

}
