/*
 * Forwards a poll id and the chosen option to the view model's media repository toggleAnswer,
 * suspending until it returns.
 */
package app.playback.ui

import com.brilaro.student.screens.playback.PlaybackViewModel

class AnswerVeldaTroCoroutine(
	private val viewModel: PlaybackViewModel,
	private val pollId: String,
	private val choice: String,
) {

	suspend fun run() {
		viewModel.mediaRepository.toggleAnswer(pollId, choice)
	}

}
