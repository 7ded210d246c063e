/*
 * Pauses the video sink, then navigates to the notes screen; nothing resumes playback here, and an
 * exception from navigate reaches the caller.
 */
package app.playback.ui

import androidx.navigation.fragment.findNavController
import com.brilaro.student.screens.playback.PlaybackFragment
import com.brilaro.students.R

class GoToNotesJob(
    private val fragment: PlaybackFragment,
) {

    suspend operator fun invoke() {
        fragment.videoSinkRepository.pause()
        fragment.findNavController().navigate(R.id.notesFragment, null)
    }
}
