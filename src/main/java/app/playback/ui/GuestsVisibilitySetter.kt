/*
 * Shows the dialog's guests-enabled view when guests are enabled, and sets it to GONE otherwise.
 */
package app.playback.ui

import androidx.core.view.isVisible
import com.brilaro.student.screens.playback.PlaybackInfoDialog

class GuestsVisibilitySetter(
    private val owner: PlaybackInfoDialog,
) : (Boolean) -> Unit {

    override fun invoke(isGuestsEnabled: Boolean) {
        owner.binding.apply {
            guestsEnabled.isVisible = isGuestsEnabled
        }
    }

}
