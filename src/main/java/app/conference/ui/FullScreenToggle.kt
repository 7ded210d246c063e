/*
 * Switches the conference screen between full-screen and normal layout in response to a Boolean
 * emission. Each branch mirrors the mode into MaximizeControls.visible, tells the fragment's
 * full-screen listeners, and rewrites visibility, alpha, elevation and ConstraintLayout anchors
 * for the maximize button, tabs indicator, center column and side columns. The two branches are
 * near inverses, so a change to one layout property has to be made in both.
 */
package app.conference.ui

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.brilaro.student.screens.conference.ConferenceFragment
import com.brilaro.students.R

internal class FullScreenToggle(
    val conferenceFragment: ConferenceFragment,
    val state: MaximizeControls
) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        // The emitted value must be a non-null Boolean; any other value makes this cast throw.
        val isFullScreen = it as Boolean
        val fragment = conferenceFragment
        state.visible = isFullScreen
        val listeners = fragment.fullScreenListenerRegisterer
        if (isFullScreen) {
            // Open dialogs are dismissed before the layout collapses into full screen.
            fragment.dialogsHolder.dismissAll()
            listeners.notifyListeners(true)
            fragment.binding.leftColumn.visibility = View.GONE
            fragment.binding.rightColumn.visibility = View.GONE
            fragment.binding.bottomSafeGuideLine.visibility = View.GONE
            // Elevation 2 puts the maximize button, tabs and user controls above the overlay at
            // elevation 1.
            fragment.binding.maximize.elevation = 2f
            val layoutParams = fragment.binding.maximize.layoutParams as ConstraintLayout.LayoutParams
            // The button is re-anchored from the parent's bottom to its top (0 is the
            // ConstraintLayout parent id), offset by full_screen_bottom from the top.
            layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.UNSET
            layoutParams.topToTop = 0
            layoutParams.bottomMargin = 0
            layoutParams.topMargin = fragment.resources.getDimensionPixelSize(R.dimen.full_screen_bottom)
            fragment.binding.maximize.layoutParams = layoutParams
            fragment.binding.fullScreenOverlay.elevation = 1f
            fragment.binding.tabsIndicator.elevation = 2f
            fragment.binding.fullscreenUserControls.elevation = 2f
            fragment.binding.maximize.setImageResource(R.drawable.ic_minimize)
            // The tabs move from under topBarrier to the parent's bottom and get a fixed width of
            // tabs_fullscreen.
            val tabParams = fragment.binding.tabsIndicator.layoutParams as ConstraintLayout.LayoutParams
            tabParams.topToBottom = ConstraintLayout.LayoutParams.UNSET
            tabParams.bottomToBottom = 0
            tabParams.bottomMargin = fragment.resources.getDimensionPixelSize(R.dimen.full_screen_bottom)
            tabParams.width = fragment.resources.getDimensionPixelSize(R.dimen.tabs_fullscreen)
            fragment.binding.tabsIndicator.layoutParams = tabParams
            val centerParams = fragment.binding.centerColumn.layoutParams as ConstraintLayout.LayoutParams
            // With the tabs moved off the top, the center column anchors to topBarrier instead of
            // the tabs indicator.
            centerParams.topToBottom = R.id.topBarrier
            fragment.binding.centerColumn.layoutParams = centerParams
            // Overlay, tabs and user controls start fully transparent. The user controls are made
            // visible but stay at alpha 0, and the maximize button is hidden and disabled.
            fragment.binding.fullScreenOverlay.alpha = 0f
            fragment.binding.tabsIndicator.alpha = 0f
            fragment.binding.tabsIndicator.visibility = View.GONE
            fragment.binding.fullscreenUserControls.alpha = 0f
            fragment.binding.fullscreenUserControls.visibility = View.VISIBLE
            fragment.binding.maximize.alpha = 0f
            fragment.binding.maximize.isEnabled = false
            fragment.binding.maximize.visibility = View.GONE
        } else {
            // Elevations drop back to 0 so no element stays raised above the normal layout.
            fragment.binding.maximize.elevation = 0f
            fragment.binding.fullScreenOverlay.elevation = 0f
            fragment.binding.tabsIndicator.elevation = 0f
            fragment.binding.tabsIndicator.visibility = View.VISIBLE
            listeners.notifyListeners(false)
            fragment.binding.fullScreenOverlay.alpha = 0f
            fragment.binding.leftColumn.visibility = View.VISIBLE
            fragment.binding.rightColumn.visibility = View.VISIBLE
            fragment.binding.root.visibility = View.VISIBLE
            fragment.binding.bottomSafeGuideLine.visibility = View.VISIBLE
            fragment.binding.maximize.setImageResource(R.drawable.ic_maximize)
            // In normal mode the maximize button is enabled and drawn at half opacity.
            fragment.binding.maximize.alpha = 0.5f
            fragment.binding.maximize.isEnabled = true
            fragment.binding.maximize.visibility = View.VISIBLE
            // The reverse of the full-screen anchoring: the button is pinned to the parent's
            // bottom with a bottom margin of full_screen_bottom, and its top constraint and margin
            // are cleared.
            val layoutParams = fragment.binding.maximize.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.bottomToBottom = 0
            layoutParams.topToTop = ConstraintLayout.LayoutParams.UNSET
            layoutParams.topMargin = 0
            layoutParams.bottomMargin = fragment.resources.getDimensionPixelSize(R.dimen.full_screen_bottom)
            fragment.binding.maximize.layoutParams = layoutParams
            fragment.binding.tabsIndicator.alpha = 1f
            fragment.binding.tabsIndicator.visibility = View.VISIBLE
            val tabParams = fragment.binding.tabsIndicator.layoutParams as ConstraintLayout.LayoutParams
            tabParams.topToBottom = R.id.topBarrier
            tabParams.bottomToBottom = ConstraintLayout.LayoutParams.UNSET
            tabParams.bottomMargin = 0
            // A width of 0 means match constraints in ConstraintLayout, so the tabs stretch
            // between their horizontal constraints again.
            tabParams.width = 0
            fragment.binding.tabsIndicator.layoutParams = tabParams
            fragment.binding.fullscreenUserControls.alpha = 0f
            fragment.binding.fullscreenUserControls.visibility = View.GONE
            val centerParams = fragment.binding.centerColumn.layoutParams as ConstraintLayout.LayoutParams
            // The center column returns to sitting below the tabs indicator.
            centerParams.topToBottom = R.id.tabs_indicator
            fragment.binding.centerColumn.layoutParams = centerParams
            val root = fragment.binding.conferenceHolder
            // Any job held by conferenceHolder is cancelled and dropped when full screen is left.
            root.job?.cancel(null)
            root.job = null
        }
    }
}
