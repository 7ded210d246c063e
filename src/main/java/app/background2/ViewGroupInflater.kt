/*
 * Takes the inflater from the parent's context, so views inherit its theme.
 */
package app.background2

import android.view.LayoutInflater
import android.view.ViewGroup

object ViewGroupInflater : Function1<ViewGroup, LayoutInflater> {
	override fun invoke(parent: ViewGroup): LayoutInflater = LayoutInflater.from(parent.context)
}
