/*
 * Turns sounds on or off on the reaction displayer's popup; when there is no popup, nothing
 * happens.
 */
package app.conference.ui

import com.brilaro.student.screens.conference.ConferenceFragment

internal class OverlayVisibilityHandler(private val fragment: ConferenceFragment) :
    (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) {
        fragment.uiReactionDisplayer2.apply {
            popup?.setSoundsEnabled(enabled)
        }
    }
}
