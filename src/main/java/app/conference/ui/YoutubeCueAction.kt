/*
 * Applies a cue request to a YouTube player. The stored string is first reduced to a video id, and
 * a string with no id is logged as an error and dropped. A plain player is cued only when that id
 * differs from the tracker's current id. For a WebView-backed player, the page is asked for its
 * loaded video URL, and VideoCueCallback decides whether to cue.
 */
package app.conference.ui

import android.webkit.WebView
import app.log.Logger2
import app.youtube.extractVideoId
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer

internal class YoutubeCueAction(
    private val videoId: String,
    private val videoHolder: YouTubePlayerListener,
    private val startSeconds: Float,
    private val onCued: Function0<Unit>,
) : Function1<YouTubePlayer, Unit> {

    // Cues the video unless the player already holds it
    override fun invoke(youtubePlayer: YouTubePlayer) {
        val videoId = videoId.extractVideoId()
        if (videoId == null) {
            Logger2.e(NullPointerException("Cannot find video id in '$videoHolder'"))
            return
        }
        if (youtubePlayer !is WebView) {
            // For example, if the tracker already holds the same id, nothing is cued and onCued is
            // not called.
            if (videoId != videoHolder.tracker.videoId) {
                youtubePlayer.cueVideo(videoId, startSeconds)
                // onCued runs only after an actual cue on this path.
                onCued()
            }
        } else {
            // Reads the loaded video URL from the web player
            youtubePlayer.evaluateJavascript(
                "player.playerInfo.videoUrl",
                VideoCueCallback(
                    videoId,
                    youtubePlayer,
                    startSeconds,
                    onCued
                ),
            )
        }
    }
}
