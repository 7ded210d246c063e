/*
 * Pauses the fragment's video sink, then navigates from the conference screen to the table screen,
 * passing true.
 */
package app.conference.ui

import androidx.navigation.fragment.findNavController
import com.brilaro.student.screens.conference.ConferenceFragment

class ConferencePauseCoroutine(
    private val fragment: ConferenceFragment,
) {
    suspend operator fun invoke() {
        fragment.videoSinkRepository.pause()
        val action = ConferenceToTableAction(true)
        fragment.findNavController().navigate(action)
    }
}
