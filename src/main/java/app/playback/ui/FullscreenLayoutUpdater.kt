/*
 * Switches the playback screen between fullscreen and normal layout when invoked with a flag. It
 * first records the hidden-controls state on the shared animator holder, cancels any running
 * animation and notifies the fragment's fullscreen listener. It then rewires the center column's
 * constraints and sets visibility, elevation, alpha and toggle icons through the fragment's
 * binding.
 */
package app.playback.ui

import androidx.constraintlayout.widget.ConstraintLayout.LayoutParams
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import com.brilaro.student.screens.playback.PlaybackFragment
import com.brilaro.students.R

internal class FullscreenLayoutUpdater(
    private val fragment: PlaybackFragment,
    private val state: PlaybackControlsAnimator,
) : (Boolean) -> Unit {

    /**
     * Controls are marked hidden and the animator is cancelled before any view is touched; the
     * alpha values are set further down.
     */
    override fun invoke(isFullScreen: Boolean) {
        state.controlsHidden = isFullScreen
        state.animator?.cancel()
        fragment.fullScreenListenerRegisterer.onFullscreenChanged(isFullScreen)
        val binding = fragment.binding
        if (isFullScreen) {
            binding.rightColumn.isVisible = false
            binding.bottomSafeGuideLine.isVisible = false
            binding.playerContainer.elevation = 1f
            binding.tabsIndicator.elevation = 2f
            binding.fullscreenToggle.elevation = 2f
            binding.playbackControls.elevation = 2f
            binding.playbackControls.alpha = 0f
            binding.playerContainer.alpha = 0f
            binding.tabsIndicator.alpha = 0f
            binding.tabsIndicator.isVisible = false
            binding.playbackControls.binding.fullscreenButton.setImageResource(R.drawable.ic_minimize)
            binding.fullscreenToggle.setImageResource(R.drawable.ic_minimize)
            // In fullscreen the center column drops its top and bottom anchors to the controls and
            // tab indicator, and is pinned horizontally to the parent instead.
            binding.centerColumn.updateLayoutParams<LayoutParams> {
                topToTop = LayoutParams.UNSET
                bottomToBottom = LayoutParams.UNSET
                startToStart = LayoutParams.PARENT_ID
                endToEnd = LayoutParams.PARENT_ID
            }
        } else {
            binding.centerColumn.updateLayoutParams<LayoutParams> {
                startToStart = LayoutParams.UNSET
                endToEnd = LayoutParams.UNSET
                topToTop = R.id.playbackControls
                bottomToBottom = R.id.tabs_indicator
            }
            // The player container stays transparent in both branches; only the controls and the
            // tab indicator return to full opacity.
            binding.playerContainer.alpha = 0f
            binding.playbackControls.alpha = 1f
            binding.tabsIndicator.alpha = 1f
            binding.tabsIndicator.isVisible = true
            binding.rightColumn.isVisible = true
            binding.bottomSafeGuideLine.isVisible = true
            binding.playbackControls.binding.fullscreenButton.setImageResource(R.drawable.ic_maximize)
            binding.fullscreenToggle.setImageResource(R.drawable.ic_maximize)
            binding.conferenceView.stopAnimation()
        }
    }
}
