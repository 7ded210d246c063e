/*
 * Pushes the current playback video state into the video fragment's views and into the shared
 * PlaybackController on each bind. It first sets up the veldaTro panel, the poll and the embedded
 * YouTube clip. If a playback exists, it then passes the file clip, slides, controls, volume icon
 * and listeners to the controller. With no playback it resets the controller and stops the player.
 * Whether the viewer is host decides which of seek bar, volume and speed apply, and slides are
 * reloaded only when the file clip URL changes.
 */
package app.playback.ui

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import app.common.VolumeClickListener
import app.conference.ui.YouTubeEmbedController
import app.binding.DelegateBindingBuilder
import app.screen.UiState
import app.ui.animation.PlayerViewHolder
import app.ui.util.setEnabledWithAlpha
import app.ui.util.setThrottledClickListener
import app.ui.widgets.VeldaTroHolder
import app.log.Logger2
import com.brilaro.student.databinding.FragmentPlaybackVideoBinding
import com.brilaro.student.screens.playback.PlaybackController
import com.brilaro.students.R

class PlaybackVideoBinder(
	private val holder: DelegateBindingBuilder<UiState.UiPlaybackVideo, FragmentPlaybackVideoBinding>,
	private val veldaTroHolder: VeldaTroHolder,
	private val youtubePlayer: YouTubeEmbedController,
	private val controller: PlaybackController,
	private val mediaLazy: Lazy<PlayerViewHolder>
) : (List<Any?>) -> Unit {
	override fun invoke(p1: List<Any?>) {
		// The message is built and logged only when the logger level is 2 or lower.
		if (Logger2.level <= 2) {
			val logger = Logger2.target()
			val message = Logger2.format(logger.method, "bind " + holder.value)
			if (message != null) {
				Logger2.v(logger.tag, message)
			}
		}
		val state = holder.value
		// Null when the playback, its inner playback or the veldaTro itself is missing, which
		// hides the panel.
		val veldaTro = state.playback?.playback?.veldaTro
		holder.binding.veldaTroView.root.setBackgroundColor(ContextCompat.getColor(holder.binding.root.context, R.color.background_1))
		if (veldaTro != null) {
			holder.binding.veldaTroView.root.isVisible = true
			veldaTroHolder.bind(veldaTro)
		} else {
			holder.binding.veldaTroView.root.isVisible = false
		}
		// Reading mediaLazy.value creates the PlayerViewHolder on first use and reuses it
		// afterwards.
		holder.binding.pollView.update(state.playback?.playback?.poll, mediaLazy.value)
		val youTubeClip = state.playback?.playback?.youTubeVideoClip
		if (youTubeClip != null) {
			holder.binding.youtubeView.isVisible = true
			youtubePlayer.initialize()
			// The recording clip's rate takes precedence: recording rate 1.5 with YouTube rate 1.0
			// gives 1.5, and no recording clip keeps 1.0; the !! holds because youTubeClip was
			// read through state.playback.
			val clip = youTubeClip.copy(
				playbackRate = state.playback!!.playback.recording.clip?.playbackRate ?: youTubeClip.playbackRate
			)
			// The YouTube player receives the current volume but with enabled set to false.
			val volumeData = state.playback!!.volumeData.playingVolume.copy(enabled = false)
			youtubePlayer.updateClip(clip, volumeData)
		} else {
			youtubePlayer.release()
			holder.binding.youtubeView.isVisible = false
		}
		state.playback?.let { uiVideo ->
			val hostVideo = holder.value.isHost
			val playbackRate = holder.value.speed
			val playback = uiVideo.playback
			val fileClip = playback.fileVideoClip
			val recording = playback.recording
			controller.slideTimeline = recording.metadata
			// Comparing URLs means null against null skips the reload, while a new or removed clip
			// replaces the helper and refills the slides from the metadata entries, empty when
			// metadata is null.
			if (controller.qualityHelper?.url != fileClip?.url) {
				controller.qualityHelper = fileClip
				controller.slides.apply {
					clear()
					addAll(
						recording.metadata?.entriesWithContent?.value ?: emptyList()
					)
				}
				controller.updateSlideControls()
			}
			// Slides are enabled only for the host.
			controller.slidesEnabled = hostVideo
			controller.binding.apply {
				// The empty view shows only without a file clip; a private recording gets the
				// unavailable text, any other the not-selected text.
				empty.isVisible = fileClip == null
				if (recording.isPrivate) {
					emptyTitle.setText(R.string.recording_unavailable)
					emptySubtitle.setText(R.string.recording_unavailable_text)
				} else {
					emptyTitle.setText(R.string.no_recordings_selected)
					emptySubtitle.setText(R.string.no_recordings_selected_text)
				}
				exoPlayerView.isVisible = fileClip != null
			}
			controller.playerManager.bindVideoClip(fileClip, uiVideo.volumeData.playingVolume, hostVideo)
			// Playback speed is applied to the player only for the host.
			if (hostVideo) {
				controller.binding.exoPlayerView.player?.setPlaybackSpeed(playbackRate)
			}
			controller.controls.binding.apply {
				// Non-hosts get the plain progress bar when a clip exists; hosts get the seek bar
				// and volume, with the seek bar dimmed without a clip and the control row dimmed
				// when the controller holds no clip.
				playbackProgress.isVisible = !hostVideo && fileClip != null
				seekBar.isVisible = hostVideo
				seekBar.setEnabledWithAlpha(fileClip != null)
				root.setEnabledWithAlpha(controller.qualityHelper != null)
				volume.isVisible = hostVideo
			}
			controller.stateUpdater.update(fileClip != null)
			controller.metadataUpdater.update(recording.metadata != null && hostVideo)
			// A new listener is built on every bind with the current host flag and controller.
			controller.controls.binding.speed.setThrottledClickListener(
				SpeedOptionsClickListener(
					hostVideo,
					controller
				)
			)
			val volumeData = uiVideo.volumeData.playingVolume
			// Volume 0 or muted shows the untinted off icon; any other volume shows the normal
			// icon tinted foreground_1.
			if (volumeData.volume != 0 && !volumeData.muted) {
				controller.controls.binding.volume.setImageResource(R.drawable.ic_volume_normal)
				controller.controls.binding.volume.colorFilter = PorterDuffColorFilter(
					controller.controls.binding.volume.context.resources.getColor(R.color.foreground_1),
					PorterDuff.Mode.SRC_ATOP
				)
			} else {
				controller.controls.binding.volume.setImageResource(R.drawable.ic_volume_off)
				controller.controls.binding.volume.colorFilter = null
			}
			controller.controls.binding.volume.setThrottledClickListener(
				VolumeClickListener(
					2,
					controller,
					uiVideo
				)
			)
			controller.binding.exoPlayerView.player?.addListener(PlaybackSpeedListener(controller))
			// The caption controller is set, and the player paused, only on the first bind
			// carrying veldaTro; later binds with veldaTro leave both alone, and a bind without it
			// clears the controller.
			if (veldaTro != null && controller.captionController == null) {
				controller.captionController = veldaTro
				controller.binding.exoPlayerView.player?.pause()
			} else if (veldaTro == null) {
				controller.captionController = null
			}
		} ?: run {
			// Without playback everything returns to the not-selected state: player stopped and
			// detached, progress and seek at 0, and the speed label for rate 1.
			controller.stateUpdater.update(false)
			controller.metadataUpdater.update(false)
			controller.slideTimeline = null
			controller.binding.apply {
				empty.isVisible = true
				emptyTitle.setText(R.string.no_recordings_selected)
				emptySubtitle.setText(R.string.no_recordings_selected_text)
				exoPlayerView.isVisible = false
			}
			controller.playerManager.playerView.player?.stop()
			controller.playerManager.playerView.setPlayer(null)
			controller.controls.binding.apply {
				playbackProgress.isVisible = true
				playbackProgress.progress = 0
				seekBar.progress = 0
				seekBar.setEnabledWithAlpha(false)
				seekBar.isVisible = false
				root.setEnabledWithAlpha(true)
				volume.isVisible = false
				speed.text = controller.speedLabelFor(1f)
			}
			controller.currentSlide = null
			controller.captionController = null
		}
	}
}
