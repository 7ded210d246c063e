/*
 * Gets a LayoutInflater built from the parent view group's context, so inflation uses that
 * context.
 */
package app.tutorial

import android.view.LayoutInflater
import android.view.ViewGroup

object LayoutInflaterFactory : Function1<ViewGroup, LayoutInflater> {
    override fun invoke(parent: ViewGroup): LayoutInflater {
        return LayoutInflater.from(parent.context)
    }
}
