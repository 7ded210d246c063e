/*
 * Applies a new screens list to the playback UI. It rebuilds the tab titles and subtitles from it
 * and hands the list to the page listener. It then updates the adapter with a runnable to run
 * afterwards and sets the controls for the pager's current item.
 */
package com.brilaro.student.screens.playback

import app.log.Logger2
import app.screen.ScreensUiData
import app.ui.util.getDocumentName
import app.ui.util.getPageTitle

class UpdateScreensLambda(
    private val fragment: PlaybackFragment,
    private val pageListener: PlaybackFragment.PageChangeListener,
) : (ScreensUiData) -> Unit {

    override fun invoke(screens: ScreensUiData) {
        // Logged only when the configured level allows it
        if (Logger2.level <= 3) {
            val logger = Logger2.target()
            val message = Logger2.format(logger.method, "Update screens $screens")
            if (message != null) {
                Logger2.d(logger.tag, message)
            }
        }
        val availability = screens.availability
        fragment.tabLayoutMediator.titles = availability.map { screen ->
            getPageTitle(screen, fragment.requireContext())
        }
        fragment.tabLayoutMediator.subtitles = availability.map { screen ->
            getDocumentName(screen, fragment.requireContext()) ?: ""
        }

        // This method does not set the flag back; the runnable handed to the adapter update
        // receives the listener.
        pageListener.enabled.set(false)
        pageListener.pageItems = availability
        fragment.screenAdapter.updater.update(availability, PagesShownRunnable(screens, pageListener, fragment))
        fragment.updateControlsVisibility(
            availability.getOrNull(fragment.binding.viewPager.currentItem)
        )
    }

}
