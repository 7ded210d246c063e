/*
 * Builds a LayoutInflater from the parent view's context, so inflated rows use that context's
 * theme.
 */
package app.playback.ui

import android.view.LayoutInflater
import android.view.ViewGroup

object ParentLayoutInflater : (ViewGroup) -> LayoutInflater {
    override fun invoke(parent: ViewGroup): LayoutInflater =
        LayoutInflater.from(parent.context)
}
