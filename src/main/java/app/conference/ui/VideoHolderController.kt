/*
 * Controls one video tile: it binds a participant's video into the view and overlays an optional
 * poll on it. It keeps a size reference to the video renderer, which the poll view uses and which
 * is replaced on each poll update. Its layout listener and the given answer listener are the ones
 * PollViewInitializer registers on the views.
 */
package app.conference.ui

import app.media2.VideoSinkRepository
import app.webrtc.EglContextFactory
import app.ui.animation.PollListener
import app.ui.animation.StudentVideoStateMapper
import app.ui.animation.WeakViewSize
import app.ui.animation.ViewDimensions
import app.members.UiParticipant
import app.poll2.Poll
import com.brilaro.student.databinding.FragmentVideoFragmentBinding
import org.webrtc.RendererCommon
import android.view.View.GONE
import android.view.View.VISIBLE

class VideoHolderController(
    val videoSinkRepository: VideoSinkRepository,
    val eglContextFactory: EglContextFactory,
    val binding: FragmentVideoFragmentBinding,
    val answerListener: PollListener,
) {
    /**
     * Set in init and replaced by every updatePoll call; only this class can assign it.
     */
    var renderer: ViewDimensions
        private set

    init {
        val videoRenderer = binding.videoView.binding.videoRenderer
        renderer = WeakViewSize(videoRenderer)
    }

    /**
     * Initializers run in declaration order, so renderer already holds a value when this listener
     * is built from this controller.
     */
    val layoutChangeListener = PollLayoutListener(this)

    /**
     * A null participant still binds; it goes through StudentVideoStateMapper and gets the fill
     * scaling.
     */
    fun bindParticipant(participant: UiParticipant?) {
        binding.apply {
            videoView.bind(
                videoSinkRepository = videoSinkRepository,
                eglContextFactory = eglContextFactory,
                student = StudentVideoStateMapper(participant),
            )
            videoView.apply {
                // Shared-video roles fit the whole frame inside the view. Everyone else, including
                // a null participant, fills the view and may be cropped.
                val isSharedVideo = participant?.participant?.role?.isSharedVideo() == true
                binding.videoRenderer.setScalingType(
                    if (isSharedVideo) {
                        RendererCommon.ScalingType.SCALE_ASPECT_FIT
                    } else {
                        RendererCommon.ScalingType.SCALE_ASPECT_FILL
                    })
                visibility = VISIBLE
            }
        }
    }

    /** [updatePoll] on this holder, as the detach handler and the tile binder call it. */
    fun updatePoll(poll: Poll?) = updatePoll(this, poll)

    companion object {
        fun updatePoll(holder: VideoHolderController, poll: Poll?) {
            holder.binding.apply {
                // A new WeakViewSize is made on each call, so the poll view gets one tied to the
                // renderer the video view holds now.
                holder.renderer = WeakViewSize(videoView.binding.videoRenderer)
                pollView.bind(poll, holder.renderer)
                // A null poll hides the poll view; any non-null poll shows it.
                pollView.visibility = poll?.let { VISIBLE } ?: GONE
            }
        }
    }
}
