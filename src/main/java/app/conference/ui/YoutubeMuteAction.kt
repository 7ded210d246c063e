/*
 * A player action fixed at construction: it mutes the player when built with true and unmutes it
 * when built with false, each time it is applied.
 */
package app.conference.ui

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer

internal class YoutubeMuteAction(private val mute: Boolean) : Function1<YouTubePlayer, Unit> {
    override fun invoke(youtubePlayer: YouTubePlayer) {
        if (mute) youtubePlayer.mute()
        else youtubePlayer.unMute()
    }
}
