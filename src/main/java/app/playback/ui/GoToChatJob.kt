/*
 * Pauses the video sink, then navigates the playback fragment to the chat screen, and resumes
 * playback if the navigation throws.
 */
package app.playback.ui

import androidx.navigation.fragment.findNavController
import com.brilaro.student.screens.playback.PlaybackFragment
import com.brilaro.students.R
import kotlinx.coroutines.CoroutineScope

class GoToChatJob(
    private val scope: CoroutineScope,
    private val fragment: PlaybackFragment,
) {

    suspend operator fun invoke() {
        fragment.videoSinkRepository.pause()

        try {
            // Any Throwable from navigate undoes the pause instead of propagating, so the video
            // does not stay paused.
            fragment.findNavController().navigate(R.id.chatFragment, null)
        } catch (throwable: Throwable) {
            // Navigation failed, so playback continues
            fragment.videoSinkRepository.resume()
        }
    }
}
