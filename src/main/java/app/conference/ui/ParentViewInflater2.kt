/*
 * Returns a LayoutInflater for the parent view's context, so inflated views use that context's
 * theme.
 */
package app.conference.ui

import android.view.LayoutInflater
import android.view.ViewGroup

internal object ParentViewInflater2 : kotlin.jvm.functions.Function1<ViewGroup, LayoutInflater> {

    override operator fun invoke(parent: ViewGroup): LayoutInflater = LayoutInflater.from(parent.context)

}
