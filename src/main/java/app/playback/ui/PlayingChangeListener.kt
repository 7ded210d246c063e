/*
 * Reports the player's play and pause transitions for the current clip's assignment, launching
 * each update in the holder's scope; events that arrive with no current clip are dropped.
 */
package app.playback.ui

import androidx.media3.common.Player
import kotlinx.coroutines.launch

class PlayingChangeListener(private val holder: ClipHolder) : Player.Listener {
    override fun onIsPlayingChanged(isPlaying: Boolean) {
        val c = holder.currentClip ?: return
        holder.scope.launch {
            if (isPlaying) {
                holder.repository.updateYoutubePlaying(c.assignment)
            }
            else {
                holder.repository.updateYoutubePaused(c.assignment)
            }
        }
    }
}
