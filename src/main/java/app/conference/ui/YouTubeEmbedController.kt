/*
 * Drives an embedded YouTube player so it follows the current clip. initialize sets the player up
 * once, with its own overlay in place of the library's controls, and stores a
 * QueuedPlayerListener; every later player command is queued through that listener's
 * whenPlayerReady. updateClip compares the new clip's video id with the stored clip's id: a
 * different video is cued afresh, while the same video gets a VideoUrlFetcher action. The clip is
 * then copied into clipState, which a state-change listener reads to reapply play/pause, volume
 * and mute when playback starts. release clears that state and queues a pause.
 */
package app.conference.ui

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.ui.util.setThrottledClickListener
import app.media.events.VideoClipVolume
import app.videoclip.YouTubeVideoClip
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.options.IFramePlayerOptions
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

/**
 * Hosts a YouTube player and keeps it in sync with the current clip.
 */
class YouTubeEmbedController (val playerView: YouTubePlayerView) {

    /**
     * Copy of the last non-null clip given to updateClip, cleared only by release. The PLAYING
     * handler reads it to restore play state, volume and mute.
     */
    var clipState: YouTubeVideoClip? = null

    /**
     * Held by initialize and release so setup and teardown do not interleave.
     */
    val lock = ReentrantLock()

    /**
     * Reset to null on initialize, on release, on a null clip and on a change of video.
     */
    var seekPosition: Float? = null

    /**
     * Non-null once initialize has run. It also acts as the already-set-up flag, and updateClip
     * returns early while it is null.
     */
    var playerListener: QueuedPlayerListener? = null

    fun initialize() {
        logDebug { "" }
        lock.withLock {
            // Second and later calls return here, so the player view is configured only once.
            if (playerListener != null) {
                return
            }
            seekPosition = null
            val listener = QueuedPlayerListener()
            // Overlay that fills the player view, with an empty throttled click listener and no
            // click sound.
            val controls = FrameLayout(playerView.context).apply {
                setThrottledClickListener { }
                isSoundEffectsEnabled = false
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            }
            // Must be false before initialize is called by hand; otherwise the library rejects the
            // manual initialize.
            playerView.enableAutomaticInitialization = false
            // The options pass 0 for controls, rel, ccLoadPolicy and ivLoadPolicy, and the queued
            // listener receives the player callbacks.
            playerView.initialize(
                listener,
                IFramePlayerOptions.Builder()
                    .controls(0)
                    .rel(0)
                    .ccLoadPolicy(0)
                    .ivLoadPolicy(0)
                    .build()
            )
            playerView.addYouTubePlayerListener(object : AbstractYouTubePlayerListener() {
                override fun onReady(youTubePlayer: YouTubePlayer) {
                    logInfo { "onReady" }
                }

                override fun onStateChange(youTubePlayer: YouTubePlayer, state: PlayerConstants.PlayerState) {
                    // On each change to PLAYING, the stored clip's settings are queued again. For
                    // example, a clip with paused=true, muted=false and volume 40 queues a pause,
                    // then volume 40, then a mute action with false.
                    if (state == PlayerConstants.PlayerState.PLAYING) {
                        val clip = clipState
                        if (clip != null) {
                            listener.whenPlayerReady(
                                YoutubePlayPauseAction(!clip.paused)
                            )
                            // Volume is queued only when the clip is not muted, and the mute
                            // action is always queued last.
                            val muted = clip.muted
                            if (!muted) {
                                listener.whenPlayerReady(
                                    SetVolumeAction(clip.volume)
                                )
                            }
                            listener.whenPlayerReady(
                                YoutubeMuteAction(muted)
                            )
                        }
                    }
                }
            })
            // The overlay replaces the library's default player UI.
            playerView.setCustomPlayerUi(controls)
            playerView.addYouTubePlayerListener(listener)
            playerListener = listener
        }
    }

    fun release() {
        logDebug { "" }
        lock.withLock {
            seekPosition = null
            clipState = null
            // The listener is detached from the view first, then used once more to queue a pause.
            playerListener?.apply {
                playerView.removeYouTubePlayerListener(this)
                whenPlayerReady(YoutubePlayPauseAction(false))
            }
        }
    }

    fun updateClip(clip: YouTubeVideoClip?, volume: VideoClipVolume) {
        logInfo { "Clip update $clipState $clip" }
        // Does nothing, not even a visibility change, until initialize has stored a listener.
        val playerListener = playerListener ?: return
        // A null clip hides the player (GONE); any clip shows it.
        playerView.visibility = clip?.let { View.VISIBLE } ?: View.GONE
        // A null clip clears only the seek position. clipState keeps the previous clip, so a later
        // clip with the same video takes the same-video branch.
        if (clip == null) {
            seekPosition = null
        } else {
            // Videos are compared by extracted YouTube id, falling back to the raw URL when no id
            // is found. With no stored clip, existingId is null and any clip counts as new.
            val existingId = clipState?.url?.getYouTubeId() ?: clipState?.url
            val newId = clip.url.getYouTubeId() ?: clip.url
            if (existingId != newId) {
                seekPosition = null
                // A new video is cued at the clip's position, or 0 when the clip has none.
                playerListener.whenPlayerReady(
                    YoutubeCueAction(clip.url, playerListener, clip.position ?: 0f, NoOpCallback)
                )
            } else {
                // The same video queues a VideoUrlFetcher whose fallback, MediaStateUpdater,
                // receives the listener, the clip, the volume and this controller.
                playerListener.whenPlayerReady(
                    VideoUrlFetcher(
                        onFallback = MediaStateUpdater(playerListener, clip, volume, this)
                    )
                )
            }
            // A copy is stored and read by the next id comparison and by the PLAYING handler.
            clipState = clip.copy()
        }
    }
}
