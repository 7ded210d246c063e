/*
 * Returns a layout inflater built from the parent view group's context.
 */
package app.background2

import android.view.LayoutInflater
import android.view.ViewGroup

object ParentViewBinder : (ViewGroup) -> LayoutInflater {
  override fun invoke(parent: ViewGroup): LayoutInflater = LayoutInflater.from(parent.context)
}
