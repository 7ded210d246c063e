/*
 * Creates a LayoutInflater from the parent view's context, packaged as a reusable function object.
 */
package app.playback.ui

import android.view.LayoutInflater
import android.view.ViewGroup

object LayoutInflaterFactory: (ViewGroup) -> LayoutInflater {
    override fun invoke(parent: ViewGroup) = LayoutInflater.from(parent.context)
}
