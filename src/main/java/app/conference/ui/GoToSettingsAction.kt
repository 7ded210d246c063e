/*
 * Pauses the fragment's video sinks, then navigates to the settings destination with no arguments,
 * so the sinks are paused before the screen changes.
 */
package app.conference.ui

import androidx.navigation.fragment.findNavController
import com.brilaro.student.screens.conference.ConferenceFragment
import com.brilaro.students.R

class GoToSettingsAction(private val fragment: ConferenceFragment) : () -> Unit {

    override fun invoke() {
        fragment.videoSinkRepository.pause()
        fragment.findNavController().navigate(R.id.settingsFragment, null)
    }

}
