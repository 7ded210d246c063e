/*
 * A pager commit callback: it finds the position of the current screen kind among the available
 * pages, then hands that position to the coroutine that turns the pager.
 */
package com.brilaro.student.screens.playback

import androidx.lifecycle.lifecycleScope
import app.screen.ScreensUiData
import kotlinx.coroutines.launch

/**
 * Runs once the pager has the new pages (PlaybackRunnable's case 0, for this screen): turns the
 * pager to the current page's kind; with no such page, the page listener is just switched on again.
 */
class PagesShownRunnable(
    private val screens: ScreensUiData,
    private val pageListener: PlaybackFragment.PageChangeListener,
    private val fragment: PlaybackFragment,
) : Runnable {
    override fun run() {
        // Matches by runtime class. With availability [A, B] and current set to B's class, index
        // is 1; with no match, index is -1.
        val index = screens.availability.indexOfFirst { it::class == screens.current }
        if (index == -1) {
            pageListener.enabled.set(true)
        } else {
            fragment.lifecycleScope.launch { updateScreensCoroutine(fragment, pageListener, index, screens) }
        }
    }
}
