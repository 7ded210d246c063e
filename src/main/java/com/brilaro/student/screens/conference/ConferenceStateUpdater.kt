/*
 * Applies a new ScreensUiData to the conference fragment. It rebuilds the tab titles and document
 * names from the available screens and turns off the page-change callback before giving it the new
 * page list. It then submits the list to the screen adapter and selects the presentation screen
 * once that submission completes.
 */
package com.brilaro.student.screens.conference

import app.log.Logger2
import app.screen.ScreensUiData
import app.ui.util.getDocumentName
import app.ui.util.getPageTitle

class ConferenceStateUpdater(
    private val fragment: ConferenceFragment,
    private val resultHolder: ConferenceFragment.ScreenPageChangeCallback
) : Function1<ScreensUiData, Unit> {

    override fun invoke(screens: ScreensUiData) {
        with (fragment) {
            // Failures while refreshing the screens are swallowed.
            runCatching {
                Logger2.d { "Update screens $screens" }
                mediatorTab2.tabs.clear()
                mediatorTab2.tabs.addAll(screens.availability.map {
                    getPageTitle(it, requireContext())
                })
                mediatorTab2.documentNames.clear()
                mediatorTab2.documentNames.addAll(screens.availability.map {
                    // A screen without a document name gets an empty string, so documentNames
                    // keeps one entry per tab, in the same order.
                    getDocumentName(it, requireContext()) ?: ""
                })

                // The callback is cleared before the list is submitted, so it is off while the
                // adapter takes the new pages.
                resultHolder.enabled.set(false)
                resultHolder.pages = screens.availability
                screenAdapter.submitList(screens.availability) {
                    fragment.selectPresentationScreen(screens, resultHolder)
                }
            }
        }
    }
}
