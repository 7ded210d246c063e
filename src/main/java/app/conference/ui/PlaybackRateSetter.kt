/*
 * Changes a YouTube player's playback speed by running JavaScript in the WebView behind it. The
 * rate is fixed at construction and is logged at debug level before use. For a rate of 1.5, the
 * script sent is "setPlaybackRate(1.5);".
 */
package app.conference.ui

import android.webkit.WebView
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import app.log.Logger2

class PlaybackRateSetter(val rate : Float) : (YouTubePlayer) -> Unit {
    override fun invoke(player: YouTubePlayer) {
        if (Logger2.level <= 3) {
            val logger = Logger2.target()
            Logger2.logFile
            val message = Logger2.format(logger.method, "change rate $rate")
            if (message != null) {
                Logger2.d(logger.tag, message)
            }
        }
        // A player that is not itself a WebView must declare a field named webView holding one. It
        // is read by reflection, and a class without that field makes getDeclaredField throw.
        if (player !is WebView) {
            val field = player::class.java.getDeclaredField("webView")
            field.isAccessible = true
            val webView = field.get(player) as WebView
            webView.evaluateJavascript("setPlaybackRate($rate);", null)
        } else {
            (player as WebView).evaluateJavascript("setPlaybackRate($rate)", null)
        }
    }
}
