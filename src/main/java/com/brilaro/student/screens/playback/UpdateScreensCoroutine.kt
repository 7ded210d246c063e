/*
 * Waits 100 ms, then waits until the fragment is started. It then moves the pager to the given
 * index, updates the controls for that screen and records the index as the listener's current
 * page.
 */
package com.brilaro.student.screens.playback

import kotlinx.coroutines.delay
import app.screen.ScreensUiData
import app.ui.util.ViewUtils

internal suspend fun updateScreensCoroutine(
    fragment: PlaybackFragment,
    pageListener: PlaybackFragment.PageChangeListener,
    index: Int,
    screens: ScreensUiData,
) {
    delay(100)

    ViewUtils.runWhenStarted(fragment) {
        // The listener's enabled flag is cleared only for the programmatic jump and set again
        // right after.
        pageListener.enabled.set(false)
        fragment.binding.viewPager.setCurrentItem(index)
        pageListener.enabled.set(true)
        fragment.updateControlsVisibility(
            screens.availability.getOrNull(index)
        )
        pageListener.currentPage = index
    }

}
