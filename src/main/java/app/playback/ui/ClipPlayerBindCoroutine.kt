/*
 * Polls the player once a second while the coroutine is active and reports the position of the
 * current clip, if any, as progress for its assignment.
 */
package app.playback.ui

import androidx.media3.common.Player
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

class ClipPlayerBindCoroutine(private val holder: ClipHolder, private val position: Player) {
    suspend fun CoroutineScope.run() {
        while (isActive) {
            delay(1000)
            holder.currentClip?.also {
                // The player is read on the Main dispatcher, and milliseconds become seconds: 2500
                // ms gives 2.5.
                val pos = withContext(Dispatchers.Main) {
                    position.currentPosition.toFloat() / 1000F
                }
                holder.repository.updateYoutubeProgress(it.assignment, pos)
            }
        }
    }
}
