package app.playback.ui

import androidx.datastore.preferences.protobuf.a1_2
import com.brilaro.student.screens.playback.PlaybackFragment
import com.brilaro.students.R
import kotlinx.coroutines.CoroutineScope

class GoToSettingsCoroutine(
	private val scope: CoroutineScope,
	private val fragment: PlaybackFragment,
) {

	suspend fun run() {
		// Pauses video before navigating; if navigation fails, it resumes so playback does not
		// stay stuck paused.
		fragment.videoSinkRepository.pause()

		val result = runCatching {
			a1_2.n(fragment).l(R.id.settingsFragment, null)
		}

		if (result.isFailure) {
			fragment.videoSinkRepository.resume()
		}
	}

}
