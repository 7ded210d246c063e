/*
 * Shows the formatted count on the label and hides the label for zero or negative counts.
 */
package app.playback.ui

import android.view.View
import app.chat.ui.ChatBadgeFormatter
import app.ui.controls.ReactionCountViews

class ViewerCountBinder(private val views: ReactionCountViews) : (Int) -> Unit {
  override fun invoke(count: Int) {
    with(views.label) {
      visibility = if (count <= 0) View.GONE else View.VISIBLE
      text = views.formatter.formatBadgeCount(count)
    }
  }
}
