/*
 * Sets up the playback video row once for each created view holder. It builds a
 * PlaybackController, a VeldaTroHolder wired to the engagement sender and the quick-poll answer
 * callback, a YouTubeEmbedController on the embedded view, and a lazily created player view. The
 * attach and detach callbacks pass the controller and the VeldaTroHolder to PlaybackControlsSetup
 * and PlaybackControlsTeardown. Each bind goes through PlaybackVideoBinder with all of these.
 */
package app.playback.ui

import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.brilaro.student.databinding.FragmentPlaybackVideoBinding
import com.brilaro.student.screens.playback.PlaybackControlsView
import com.brilaro.student.screens.playback.PlaybackController
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import app.screen.UiState
import playback.PlaybackStateListener
import app.conference.ui.YouTubeEmbedController
import app.media.VideoSourceRepositoryImpl
import app.stats.DialogManager
import app.ui.animation.PollListener
import app.ui.widgets.VeldaTroHolder
import callbacks.QuickPollCallback
import engagement.EngagementSender

class PlaybackVideoDelegate(
    private val tracker: DialogManager,
    private val pollRepository: EngagementSender,
    private val config: VideoSourceRepositoryImpl,
    private val controls: PlaybackControlsView,
    private val stateListener: PlaybackStateListener,
    private val interactionHandler: PollListener,
    private val pollAnswerer: QuickPollCallback,
    private val onShowFragment: (Fragment) -> Unit,
) : (AdapterDelegateViewBindingViewHolder<UiState.UiPlaybackVideo, FragmentPlaybackVideoBinding>) -> Unit {

    override fun invoke(builder: AdapterDelegateViewBindingViewHolder<UiState.UiPlaybackVideo, FragmentPlaybackVideoBinding>) = with(builder) {
        // One controller per holder, shared by setup, teardown and binding so all three act on the
        // same instance.
        val controller = PlaybackController(config, onShowFragment, controls, binding, stateListener, tracker)
        val root = binding.root
        val veldaTroController = VeldaTroHolder(
            root.context,
            binding.veldaTroView,
            Glide.with(root.context),
            pollRepository,
            pollAnswerer::onAnswer,
        )
        val youTubeController = YouTubeEmbedController(binding.youtubeView)
        // The player view is not created until its value is first read, and every later read gets
        // that same instance for as long as this holder lives.
        val lazyView = lazy(PlayerViewProvider(builder))

        onViewAttachedToWindow(PlaybackControlsSetup(controller, veldaTroController, builder, interactionHandler))
        onViewDetachedFromWindow(PlaybackControlsTeardown(controller, veldaTroController, builder, interactionHandler))
        bind(PlaybackVideoBinder(builder, veldaTroController, youTubeController, controller, lazyView))
    }
}
