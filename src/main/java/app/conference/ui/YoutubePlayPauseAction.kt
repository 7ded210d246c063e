/*
 * A player action that plays or pauses according to the flag given at construction. The same
 * instance can be applied to any number of players.
 */
package app.conference.ui

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer

internal class YoutubePlayPauseAction(private val play: Boolean) : Function1<YouTubePlayer, Unit> {
    override fun invoke(youtubePlayer: YouTubePlayer) {
        if (play) {
            youtubePlayer.play()
        } else {
            youtubePlayer.pause()
        }
    }
}
