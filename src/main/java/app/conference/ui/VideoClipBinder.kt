/*
 * Fills a video clip item into its per-holder VideoClipViewHolder on every bind. Each call reads
 * the current item and gives the clip to both the YouTube player and the file player. It then
 * shows or hides the stop button and derives the volume button's icon, tint, visibility and
 * enablement from the item's volume settings. Volume popup state kept in the view holder is torn
 * down when there is no clip or when sound is muted.
 */
package app.conference.ui

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import androidx.core.view.isVisible
import app.log.Logger2
import app.log.describe
import app.screen.UiState.UiVideoClip
import app.ui.util.onClick
import app.ui.util.setEnabledWithAlpha
import app.videoclip.FileVideoClip
import app.videoclip.YouTubeVideoClip
import com.brilaro.student.databinding.FragmentVideoClipBinding
import com.brilaro.students.R
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

class VideoClipBinder(
    private val clipHolder: VideoClipViewHolder,
    private val holder: AdapterDelegateViewBindingViewHolder<UiVideoClip, FragmentVideoClipBinding>
) : Function1<List<Any>, Unit> {

    override fun invoke(payloads: List<Any>) {
        Logger2.i { "bind ${describe(holder.binding)}" }
        val clip = holder.item.clip
        val settings = holder.item.videoClipVolume
        val showStop = holder.item.showStop

        val viewHolder = clipHolder
        // The as? casts mean at most one player gets a non-null clip. A null clip, or a clip of
        // another kind, clears both players.
        viewHolder.youtubePlayer.updateClip(
            clip as? YouTubeVideoClip,
            settings
        )
        viewHolder.exoPlayer.bindVideoClip(clip as? FileVideoClip, settings, false)

        viewHolder.binding.stopVideo.apply {
            isVisible = showStop
            onClick {
                viewHolder.signalExitClip()
            }
        }

        when (clip) {
            // With no clip, the volume binding is dropped and any open popup is dismissed.
            null -> {
                viewHolder.volumeBinding = null
                viewHolder.volumePopup?.dismiss()
            }
        }

        val volumeButton = viewHolder.volumeButton
        val muted = settings.muted
        val volume = settings.volume
        // The normal icon with a foreground tint appears only for a non-zero volume that is not
        // muted. For example, volume 0 with muted false still shows the off icon without a filter.
        if (volume != 0 && !muted) {
            volumeButton.setImageResource(R.drawable.ic_volume_normal)
            volumeButton.colorFilter = PorterDuffColorFilter(
                volumeButton.context.resources.getColor(R.color.foreground_1),
                PorterDuff.Mode.SRC_ATOP
            )
        } else {
            volumeButton.setImageResource(R.drawable.ic_volume_off)
            volumeButton.colorFilter = null
        }
        // This does nothing while volumeBinding is null, for example after a null clip.
        viewHolder.volumeBinding?.seekBar?.progress = volume

        // Close the volume popup while the clip itself or the volume setting is muted
        val enabled = when (clip) {
            is FileVideoClip -> !clip.muted
            is YouTubeVideoClip -> !clip.muted
            null -> true
            else -> true
        }
        // For example, a FileVideoClip with muted true gives enabled false, so the popup is
        // dismissed and cleared even when the settings are unmuted.
        if (!enabled || muted) {
            viewHolder.volumePopup?.dismiss()
            viewHolder.volumePopup = null
        }
        // Visibility depends only on whether a clip exists, while enablement and alpha follow
        // settings.enabled on their own.
        volumeButton.isVisible = clip != null
        volumeButton.setEnabledWithAlpha(settings.enabled)
        volumeButton.onClick {
            Logger2.i { "onVolumeButtonClick" }
            viewHolder.launchVolumePopup(settings)
        }
    }

}
