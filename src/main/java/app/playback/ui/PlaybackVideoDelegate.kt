package app.playback.ui

import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.brilaro.student.databinding.FragmentPlaybackVideoBinding
import com.brilaro.student.screens.playback.PlaybackControlsView
import com.brilaro.student.screens.playback.PlaybackController
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import config.PlaybackConfig
import interaction.PlaybackInteractionHandler
import interaction.QuickPollAnswerer
import polls.PollRepository
import veldatro.VeldaTroViewController
import tracking.PlaybackTracker
import youtube.YouTubePlayerController

/**
 * Builds the video page: playback controller, quick poll view, YouTube player and lazily created
 * video view.
 */
class PlaybackVideoDelegate(
    private val tracker: PlaybackTracker,
    private val pollRepository: PollRepository,
    private val config: PlaybackConfig,
    private val controls: PlaybackControlsView,
    private val stateListener: PlaybackStateListener,
    private val interactionHandler: PlaybackInteractionHandler,
    private val pollAnswerer: QuickPollAnswerer,
    private val onShowFragment: (Fragment) -> Unit,
) : (AdapterDelegateViewBindingViewHolder<*, FragmentPlaybackVideoBinding>) -> Unit {

    override fun invoke(builder: AdapterDelegateViewBindingViewHolder<*, FragmentPlaybackVideoBinding>) = with(builder) {
        val controller = PlaybackController(config, onShowFragment, controls, binding, stateListener, tracker)
        val root = binding.root
        val veldaTroController = VeldaTroViewController(
            root.context,
            binding.veldaTro,
            Glide.with(root.context),
            pollRepository,
            pollAnswerer::answer,
        )
        val youTubeController = YouTubePlayerController(binding.youtubeView)
        // The video view is made on first use, not when the holder is created.
        val lazyView = lazy(VideoViewInitializer(builder))

        // Attach and detach actions share the same controller and poll controller, so both see one
        // state across reattachment.
        onViewAttachedToWindow(VideoAttachAction(controller, veldaTroController, builder, interactionHandler))
        onViewDetachedFromWindow(VideoDetachAction(controller, veldaTroController, builder, interactionHandler))
        // Binding gets the lazy view, so a holder that is never bound never creates it.
        bind(VideoItemBinder(builder, veldaTroController, youTubeController, controller, lazyView))
    }
}
