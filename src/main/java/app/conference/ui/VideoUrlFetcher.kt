/*
 * When the player is also a WebView, evaluates player.playerInfo.videoUrl in its page with an
 * ActionOnResultCallback that holds the fallback; any other player runs the fallback at once.
 */
package app.conference.ui

import android.webkit.WebView
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer

class VideoUrlFetcher(private val onFallback: () -> Unit) : (YouTubePlayer) -> Unit {
    override fun invoke(player: YouTubePlayer) {
        if (player is WebView) {
            player.evaluateJavascript("player.playerInfo.videoUrl",
                ActionOnResultCallback(onFallback)
            )
        } else {
            onFallback()
        }
    }
}
