/*
 * Switches the fragment's link button from a PlaybackInviteUi. A host with a non-empty link gets
 * the button enabled with an info click listener. In every other case the button is disabled with
 * reduced alpha.
 */
package app.playback.ui

import app.ui.util.setEnabledWithAlpha
import app.ui.util.setThrottledClickListener
import com.brilaro.student.screens.playback.PlaybackFragment
import playback.PlaybackInviteUi

class LinkButtonBinder(
  val fragment: PlaybackFragment
) : (PlaybackInviteUi) -> Unit {
  override fun invoke(ui: PlaybackInviteUi) {
    // Copying ui.links into a local lets the null check smart-cast it for InfoClickListener.
    val links = ui.links
    if (ui.host && links != null && links.link.isNotEmpty()) {
      with(fragment) {
        binding.linkButton.setEnabledWithAlpha(true)
        binding.linkButton.setThrottledClickListener(
            InfoClickListener(
                ui,
                links,
                this
            )
        )
      }
    } else {
      with(fragment) {
        binding.linkButton.setEnabledWithAlpha(false)
      }
    }
  }

}
