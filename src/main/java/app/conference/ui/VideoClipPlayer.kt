/*
 * Mirrors a shared video clip state onto a media3 PlayerView. With no clip, the view is hidden and
 * its player is stopped and detached. When the clip URL differs from the current media item's URI,
 * a player is fetched from the repository and attached to the view, then loaded with the clip and
 * optional English WebVTT subtitles. After that, unless isCurrentlyAsked is set, play or pause
 * state, speed and position are aligned with the clip; when it is set, an idle player is only
 * prepared and seeked. Volume is applied last in both cases.
 */
package app.conference.ui

import android.net.Uri
import android.view.View
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.ui.PlayerView
import app.log.Logger2
import app.media.DestinationType
import app.media.VideoSourceRepositoryImpl
import app.media.events.VideoClipVolume
import app.videoclip.FileVideoClip
import com.google.common.collect.ImmutableList

class VideoClipPlayer(

        private val videoSourceRepositoryImpl: VideoSourceRepositoryImpl,
        val playerView: PlayerView,
        listener: Player.Listener?
) {

    fun bindVideoClip(data: FileVideoClip?, videoClipVolume: VideoClipVolume, isCurrentlyAsked: Boolean) {
        val rblView = playerView
        rblView.setVisibility(
                if (data != null) View.VISIBLE else View.GONE
        )
        if (data == null) {
            // The old player, if any, is stopped before it is detached from the view.
            rblView.player?.stop().also { rblView.setPlayer(null) }
            return
        }

        val videoSource = data.url
        val uri = Uri.parse(videoSource)
        // Reassigned below to the newly fetched player, so the sync block works on whichever
        // player is attached.
        var player = rblView.player
        val oldUri = player?.currentMediaItem?.localConfiguration?.uri


        // Comparing with the current item's URI means rebinding the same clip reuses the running
        // player instead of reloading it.
        if (uri != oldUri) {
            if (Logger2.level <= 2) {
                val tagAndName = Logger2.target()
                val message = Logger2.format(tagAndName.method, "newUri: $uri, oldUri: $oldUri")
                if (message != null) {
                    Logger2.d(tagAndName.tag, message)
                }
            }
            // With no player available, the method returns before any sync or volume change, and
            // the view keeps whatever player it had.
            val newPlayer = videoSourceRepositoryImpl.getPlayer(DestinationType.VideoClip) ?: return
            rblView.player = newPlayer
            val mediaUri = if (videoSource == null) null else Uri.parse(videoSource)
            val subtitlesUrl = data.subtitle
            val subtitlesUri = if (subtitlesUrl != null) Uri.parse(subtitlesUrl) else null
            val subtitles = if (subtitlesUri != null) {
                ImmutableList.of(MediaItem.SubtitleConfiguration.Builder(subtitlesUri)
                        .setMimeType("text/vtt")
                        .setLanguage("en")
                        .setSelectionFlags(1)
                        .build())
            } else {
                ImmutableList.of()
            }
            // The fetched player is stopped before the new item is set; it is prepared later in
            // the sync block, once its state is idle.
            newPlayer.stop()
            // Time and speed settings are left unset, so the player uses its defaults.
            newPlayer.setMediaItem(MediaItem.Builder().setUri(mediaUri).setSubtitleConfigurations(subtitles).build())
            player = newPlayer
        }
        player?.let {

            val desiredProgress = data.positionMs
            // Not asked: full sync of preparation, play state, speed and position.
            if (!isCurrentlyAsked) {
                val state = it.playbackState
                if (state == Player.STATE_IDLE) {
                    it.prepare()
                }

                // Pausing while buffering as well matters because isPlaying is false then, yet
                // playback would start once the buffer fills.
                if (data.paused &&
                        (it.isPlaying || state == Player.STATE_BUFFERING)) {
                    it.pause()
                }
                if (!data.paused &&
                        !it.isPlaying) {
                    it.play()
                }
                val currentSpeed = it.playbackParameters.speed
                if (currentSpeed != data.playbackRate) {
                    // match the speed of Player playback
                    it.setPlaybackSpeed(data.playbackRate)
                }

                // if diff > certain value then seekeTo(desiredPositionInMs)
                // else do nothing
                val currentProgressInMs = it.currentPosition

                val diff = Math.abs(currentProgressInMs - desiredProgress)
                // Drift tolerance is 5 seconds. For example, at position 12,000 ms with a desired
                // 18,000 ms, the diff is 6,000, so it seeks; at 15,000 ms the diff is 3,000, so
                // playback continues.
                if (diff > 5000L) {
                    it.seekTo(desiredProgress)
                }
            } else {
                // When asked, only an idle player is prepared and aligned; a player that is
                // already running is left as it is.
                val state = it.playbackState
                if (state == Player.STATE_IDLE) {
                    it.prepare()

                    val currentProgressInMs = it.currentPosition

                    val diff = Math.abs(currentProgressInMs - desiredProgress)
                    if (diff > 5000L) {
                        it.seekTo(desiredProgress)
                    }
                }
            }


            // Converting to float first avoids integer division. For example, volume 30 with max
            // 100 gives 0.3; muted forces 0.
            it.setVolume(if (videoClipVolume.muted) 0f else videoClipVolume.volume.toFloat() / videoClipVolume.max)
        }
    }

}
