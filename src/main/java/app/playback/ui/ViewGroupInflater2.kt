/*
 * Returns a LayoutInflater built from the context of the given parent ViewGroup.
 */
package app.playback.ui

import android.view.LayoutInflater
import android.view.ViewGroup

object ViewGroupInflater2 : (ViewGroup) -> LayoutInflater {
	override fun invoke(viewGroup: ViewGroup): LayoutInflater {
		return LayoutInflater.from(viewGroup.context)
	}
}
