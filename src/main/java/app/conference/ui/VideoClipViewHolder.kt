package app.conference.ui

import android.widget.PopupWindow
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.brilaro.student.databinding.DialogVolumeBinding
import com.brilaro.student.databinding.FragmentVideoClipBinding
import app.media.VideoSourceRepositoryImpl
import app.media.DeviceVolumeRepository
import clip.repository.VideoClipRepository

/**
 * Holds a YouTube embed and an ExoPlayer-based player over the same binding, plus the volume
 * button.
 */
class VideoClipViewHolder(
    videoSourceRepositoryImpl: VideoSourceRepositoryImpl,
    private val binding: FragmentVideoClipBinding,
    private val videoClipRepository: VideoClipRepository,
    private val deviceVolumeRepository: DeviceVolumeRepository,
) : RecyclerView.ViewHolder(binding.root) {

    private val youtubePlayer = YouTubeEmbedController(binding.youtubeView)
    /**
     * The third argument is passed as null here.
     */
    private val exoPlayer = VideoClipPlayer(videoSourceRepositoryImpl, binding.exoPlayerView, null)
    private val volumeButton: AppCompatImageView = binding.volume

    companion object {
        const val VIEW_TYPE = 0
    }

    /**
     * The volume popup and its binding start null and exist only while the popup is created.
     */
    private var volumeBinding: DialogVolumeBinding? = null
    private var volumePopup: PopupWindow? = null
}
