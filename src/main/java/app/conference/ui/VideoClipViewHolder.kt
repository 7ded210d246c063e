/*
 * Holds one video clip page: a YouTube embed controller and a clip player wrapping the page's
 * views, the volume button, and nullable slots for a volume popup and its binding.
 */
package app.conference.ui

import android.widget.PopupWindow
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.brilaro.student.databinding.DialogVolumeBinding
import com.brilaro.student.databinding.FragmentVideoClipBinding
import app.media.VideoSourceRepositoryImpl
import app.media.DeviceVolumeRepository
import clip.repository.VideoClipRepository
import app.media.events.VideoClipVolume
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

class VideoClipViewHolder(
    videoSourceRepositoryImpl: VideoSourceRepositoryImpl,
    @JvmField val binding: FragmentVideoClipBinding,
    @JvmField val videoClipRepository: VideoClipRepository,
    @JvmField val deviceVolumeRepository: DeviceVolumeRepository,
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Both players are created once per view holder and reused for every item bound to it.
     */
    @JvmField val youtubePlayer = YouTubeEmbedController(binding.youtubeView)
    @JvmField val exoPlayer = VideoClipPlayer(videoSourceRepositoryImpl, binding.exoPlayerView, null)
    @JvmField val volumeButton: AppCompatImageView = binding.volume

    companion object {
        /**
         * The view type this holder is registered under.
         */
        const val VIEW_TYPE = 0
    }

    /**
     * These start null and hold nothing until some code assigns a popup, so readers must handle
     * null.
     */
    @JvmField var volumeBinding: DialogVolumeBinding? = null
    @JvmField var volumePopup: PopupWindow? = null

    /** Opens the clip's volume slider over the volume button. */
    fun launchVolumePopup(settings: VideoClipVolume) = VideoClipVolumeClickListener(this, settings).onClick(volumeButton)

    /** The student stops a clip whose owner has left: the page goes away. */
    fun signalExitClip() {
        // If the root has no view-tree lifecycle owner, nothing is launched and the clip is not
        // cleared. Otherwise the clearing runs in that owner's lifecycleScope and is cancelled if
        // the owner is destroyed.
        binding.root.findViewTreeLifecycleOwner()?.lifecycleScope?.launch { clearVideoClip() }
    }
}
