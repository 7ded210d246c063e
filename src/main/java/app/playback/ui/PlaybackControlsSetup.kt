/*
 * Wires up the playback controls when invoked. It turns on the controller's UI and state updaters
 * and inflates a vertical settings list. It then refreshes the slide controls, hides the volume
 * button and attaches throttled click and seek listeners that call back into the same controller.
 * Finally it prepares the helper's views and registers the poll listener. PlaybackControlsTeardown
 * reverses most of these steps.
 */
package app.playback.ui

import androidx.core.view.isGone
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.animation.PollListener
import app.ui.util.setThrottledClickListener
import com.brilaro.student.databinding.FragmentPlaybackVideoBinding
import com.brilaro.student.screens.playback.PlaybackController
import com.brilaro.students.R
import app.ui.widgets.VeldaTroHolder
import app.screen.UiState
import app.binding.DelegateBindingBuilder

internal class PlaybackControlsSetup(
    private val controller: PlaybackController,
    private val helper: VeldaTroHolder,
    private val bindingProvider: DelegateBindingBuilder<UiState.UiPlaybackVideo, FragmentPlaybackVideoBinding>,
    private val pollListener: PollListener,
) : () -> Unit {

    override operator fun invoke() {
        val controller = this.controller
        // Passing true enables these updaters; the teardown passes false to the same ones.
        controller.uiUpdater.update(true)
        controller.stateUpdater.update(true)
        val settingsView = controller.layoutInflater.inflate(R.layout.exo_styled_settings_list, null) as RecyclerView
        val context = controller.binding.root.context
        settingsView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        controller.updateSlideControls()
        val controls = controller.controls
        controls.binding.volume.isGone = true
        controls.binding.next.setThrottledClickListener(SlideNextClickListener(controller))
        controls.binding.prev.setThrottledClickListener(SlidePrevClickListener(controller))
        controls.binding.play.setThrottledClickListener(PlayClickListener(controller))
        controls.binding.pause.setThrottledClickListener(PauseClickListener(controller))
        controls.binding.seekBar.setOnSeekBarChangeListener(VideoSeekBarListener(controller))
        helper.setupViews()
        // The same PollListener instance must be given to PlaybackControlsTeardown, which removes
        // that instance from the poll view's listener list.
        bindingProvider.binding.pollView.listeners.add(pollListener)
    }
}
