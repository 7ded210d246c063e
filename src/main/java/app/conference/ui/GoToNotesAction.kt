/*
 * Pauses the fragment's videoSinkRepository, then navigates to notesFragment. findNavController
 * throws if the fragment has no NavController.
 */
package app.conference.ui

import androidx.navigation.fragment.findNavController
import com.brilaro.student.screens.conference.ConferenceFragment
import com.brilaro.students.R

fun goToNotes(
    conferenceFragment: ConferenceFragment,
) {
    conferenceFragment.videoSinkRepository.pause()
    conferenceFragment.findNavController().navigate(R.id.notesFragment)
}
