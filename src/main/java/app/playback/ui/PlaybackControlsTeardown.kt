/*
 * Undoes the playback controls wiring when invoked. It pauses the player, reports state, dismisses
 * any popup and clears the current slide and caption controller. It then turns off the UI,
 * metadata and state updaters, stops and detaches the player, removes the next and previous click
 * listeners, clears the helper's image requests and unregisters the poll listener.
 */
package app.playback.ui

import com.brilaro.student.databinding.FragmentPlaybackVideoBinding
import com.brilaro.student.screens.playback.PlaybackController
import app.ui.animation.PollListener
import app.ui.widgets.VeldaTroHolder
import app.binding.DelegateBindingBuilder
import app.screen.UiState

internal class PlaybackControlsTeardown(
    private val controller: PlaybackController,
    private val helper: VeldaTroHolder,
    private val bindingProvider: DelegateBindingBuilder<UiState.UiPlaybackVideo, FragmentPlaybackVideoBinding>,
    private val pollListener: PollListener,
) : () -> Unit {

    override operator fun invoke() {
        val controller = this.controller
        // reportState runs while the player is still attached; the player is stopped and set to
        // null only further down.
        controller.binding.exoPlayerView.player?.pause()
        controller.reportState()
        controller.popupWindow?.dismiss()
        controller.currentSlide = null
        controller.captionController = null
        controller.uiUpdater.update(false)
        controller.metadataUpdater.update(false)
        controller.stateUpdater.update(false)
        val playerView = controller.playerManager.playerView
        playerView.player?.stop()
        playerView.player = null
        val controls = controller.controls
        controls.binding.next.setOnClickListener(null)
        controls.binding.prev.setOnClickListener(null)
        val rootView = helper.binding.root
        helper.requestManager.clear(rootView)
        bindingProvider.binding.pollView.listeners.remove(pollListener)
    }
}
