package app.playback.ui

import android.view.LayoutInflater
import android.view.ViewGroup

// Supplies the layout inflater used to create the delegate's views.
object ViewBindingFactory : (ViewGroup) -> LayoutInflater {
  /**
   * Uses the parent's context so the views get its theme.
   */
  override fun invoke(parent: ViewGroup): LayoutInflater =
    LayoutInflater.from(parent.context)
}
