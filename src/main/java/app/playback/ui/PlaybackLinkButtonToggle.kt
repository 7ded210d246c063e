/*
 * Enables the link button only when the flag is true and always disables the materials button,
 * both through setEnabledWithAlpha.
 */
package app.playback.ui

import app.ui.util.setEnabledWithAlpha
import com.brilaro.student.screens.playback.PlaybackFragment

internal class PlaybackLinkButtonToggle(private val fragment: PlaybackFragment) : (Boolean) -> Unit {

    override operator fun invoke(isFullScreen: Boolean) {
        val binding = fragment.binding
        binding.linkButton.setEnabledWithAlpha(isFullScreen)
        binding.materialsButton.setEnabledWithAlpha(false)
    }
}
