/*
 * Selects the public or invite-only option to match the playback mode; a null mode leaves both
 * selections untouched.
 */
package app.playback.ui

import com.brilaro.student.screens.playback.PlaybackInfoDialog
import playback.PlaybackMode

class PrivacySelectionUpdater(
    private val owner: PlaybackInfoDialog,
) : (PlaybackMode?) -> Unit {

    override fun invoke(playbackMode: PlaybackMode?) {
        playbackMode?.let { mode ->
            owner.binding.apply {
                // Each flag is set on every call, so switching modes deselects the previous
                // option.
                publicRoom.isSelected = mode == PlaybackMode.PUBLIC
                inviteOnly.isSelected = mode == PlaybackMode.PRIVATE
            }
        }
    }

}
