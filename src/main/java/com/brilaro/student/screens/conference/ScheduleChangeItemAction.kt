package com.brilaro.student.screens.conference

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.log.Logger2
import app.screen.ScreensUiData
import app.ui.util.ViewUtils
import androidx.viewpager2.widget.ViewPager2
import com.brilaro.student.databinding.FragmentConferenceBinding
import com.google.android.material.tabs.TabLayout

/**
 * Attaches the tab layout and, after a delay, moves the pager to the page of the current screen.
 */
class ScheduleChangeItemAction(
    private val screens: ScreensUiData,
    private val adjacentDepth: ConferenceFragment.ScreenPageChangeCallback,
    private val fragment: ConferenceFragment
)  : Function0<Unit> {
    override fun invoke() {
        fragment.tabLayoutMediator.attach()

        // Tied to the view lifecycle, so it is cancelled when the fragment view is destroyed.
        fragment.viewLifecycleOwner.lifecycleScope.launch {
            // Refresh the tab layout once more after a short delay.
            delay(500)
            // Runs only once the fragment is started, since the binding may not be usable before
            // then.
            ViewUtils.runWhenStarted(fragment) {
                fragment.binding.tabLayout.requestLayout()
                fragment.binding.tabLayout.invalidate()
                fragment.binding.tabLayout.postInvalidate()

                // Reselecting the already selected tab refreshes its indicator after the delayed
                // layout pass.
                val tabPosition = fragment.binding.tabLayout.selectedTabPosition
                val tab = fragment.binding.tabLayout.getTabAt(tabPosition)
                fragment.binding.tabLayout.selectTab(tab, true)
                fragment.tabLayoutMediator.attach()
            }
        }

        // Without a matching screen the index is -1 and only the page change callback is re-enabled.
        // Otherwise, change to the item that matches the current screen.
        val position =
            screens.availability.indexOfFirst { it::class == screens.current }
        // Matching is by class: the first available screen whose class equals the current one
        // wins.
        Logger2.d("ViewPager") { "Schedule change item to $position" }
        if (position == -1) {
            adjacentDepth.isEnabled.set(true)
        } else {
            // Cancels any pending change so that only the latest scheduled position is applied.
            fragment.sessionManager?.cancel()
            fragment.sessionManager = fragment.viewLifecycleOwner.lifecycleScope.launch {
                Logger2.d("ViewPager") { "before delay change item to $position" }
                delay(500)
                // Failures while changing pages are swallowed, so the callback below is still
                // re-enabled.
                runCatching {
                    // Checked again after the delay because the fragment may have stopped
                    // meanwhile.
                    if (fragment.lifecycle.currentState >= Lifecycle.State.STARTED) {
                        Logger2.d("ViewPager") { "check change item from ${fragment.binding.viewPager.currentItem} to $position" }
                        Logger2.d("ViewPager") { "Change item to $position" }
                        // Changes page without smooth scrolling, so intermediate pages are not
                        // passed through.
                        fragment.binding.viewPager.setCurrentItem(
                            position,
                            false
                        )
                        val tab = fragment.binding.tabLayout.getTabAt(position)
                        fragment.binding.tabLayout.selectTab(tab, true)

                        // Wait half a second, then refresh the tab layout.
                        delay(500)
                        ViewUtils.runWhenStarted(fragment) {
                            fragment.binding.tabLayout.requestLayout()
                            fragment.binding.tabLayout.invalidate()
                            fragment.binding.tabLayout.postInvalidate()
                            fragment.tabLayoutMediator.attach()
                        }
                    }
                }
                // Re-enable the page change callback whether or not the change succeeded.
                adjacentDepth.isEnabled.set(true)
                // Recorded after re-enabling so the callback sees the requested position even if
                // the change did not happen.
                adjacentDepth.currentPosition = position
            }
        }
    }
}

/** The pages' tab strip and pager, under the names this step uses. */
private val FragmentConferenceBinding.tabLayout: TabLayout get() = tabsIndicator
private val FragmentConferenceBinding.viewPager: ViewPager2 get() = screensViewPager
