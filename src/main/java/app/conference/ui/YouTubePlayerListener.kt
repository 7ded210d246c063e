/*
 * Buffers actions that need a YouTube player until onReady delivers one, then runs them in the
 * order they were queued. whenPlayerReady and onReady share the player reference and the
 * pendingActions queue under one lock. So an action is either queued before the player is set and
 * then drained by onReady, or run at once afterwards. On ready, the player is paused and the
 * tracker attached before any queued action runs.
 */
package app.conference.ui

import app.log.Logger2
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.utils.YouTubePlayerTracker
import java.util.LinkedList

class YouTubePlayerListener : AbstractYouTubePlayerListener() {

    /**
     * The listener instance itself serves as the monitor.
     */
    private val lock = this
    private val pendingActions = LinkedList<(YouTubePlayer) -> Unit>()
    private var player: YouTubePlayer? = null

    val tracker = YouTubePlayerTracker()

    fun whenPlayerReady(action: (YouTubePlayer) -> Unit) {
        synchronized(lock) {
            player.also { localPlayer ->
                if (localPlayer == null ) {
                    // Runs later inside onReady, still holding the lock.
                    pendingActions.add(action)
                } else {
                    action(localPlayer)
                }
            }
        }
    }

    override fun onError(youTubePlayer: YouTubePlayer, error: PlayerConstants.PlayerError) {
        super.onError(youTubePlayer, error)
        Logger2.e("youTubePlayer: $youTubePlayer, error: $error")
    }

    override fun onReady(youTubePlayer: YouTubePlayer) {
        super.onReady(youTubePlayer)
        youTubePlayer.pause()
        youTubePlayer.addListener(tracker)
        synchronized(lock) {
            // Set before draining, so an action that calls whenPlayerReady runs immediately
            // instead of adding to the list being iterated.
            player = youTubePlayer
            pendingActions.forEach { action ->
                action(youTubePlayer)
            }
            pendingActions.clear()
        }
    }
}
