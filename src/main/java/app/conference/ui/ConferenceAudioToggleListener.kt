/*
 * Passes a reaction-enabled flag to the fragment's reaction popup; a null flag throws, and nothing
 * happens while no popup exists.
 */
package app.conference.ui

import com.brilaro.student.screens.conference.ConferenceFragment

class ConferenceAudioToggleListener(private val fragment: ConferenceFragment) :
    Function1<Boolean?, Unit> {
    override operator fun invoke(enabled: Boolean?) {
        val displayer = fragment.uiReactionDisplayer2
        val isEnabled = enabled!!
        displayer.popup?.setReactionsEnabled(isEnabled)
    }
}
