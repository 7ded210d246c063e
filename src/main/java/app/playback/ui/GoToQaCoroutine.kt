/*
 * Pauses the video sink and then navigates to the Q&A destination; if navigate throws, the sink is
 * resumed so playback is not left paused.
 */
package app.playback.ui

import androidx.navigation.fragment.findNavController
import com.brilaro.student.screens.playback.PlaybackFragment
import com.brilaro.students.R
import kotlinx.coroutines.CoroutineScope

class GoToQaCoroutine(
	private val scope: CoroutineScope,
	private val fragment: PlaybackFragment,
) {

	suspend fun run() {
		fragment.videoSinkRepository.pause()

		val result = runCatching {
			fragment.findNavController().navigate(R.id.qaFragment, null)
		}

		if (result.isFailure) {
			fragment.videoSinkRepository.resume()
		}
	}

}
