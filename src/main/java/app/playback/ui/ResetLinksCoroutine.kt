/*
 * Resets invite links on the view model's current playback source; the cast throws unless it is a
 * PlaybackInviteLinksRepository.
 */
package app.playback.ui

import app.playback.repository.PlaybackInviteLinksRepository
import com.brilaro.student.screens.playback.PlaybackInfoViewModel

class ResetLinksCoroutine(
	private val viewModel: PlaybackInfoViewModel,
) {

	suspend fun run() {
		(viewModel.playbackSource.value as PlaybackInviteLinksRepository).resetLinks()
	}

}
