/*
 * Gets a LayoutInflater from the parent's context. It behaves like ParentViewInflater2 but has
 * public visibility.
 */
package app.conference.ui

import android.view.LayoutInflater
import android.view.ViewGroup

object ParentViewInflaterB : kotlin.jvm.functions.Function1<ViewGroup, LayoutInflater> {

    override operator fun invoke(parent: ViewGroup): LayoutInflater = LayoutInflater.from(parent.context)

}
