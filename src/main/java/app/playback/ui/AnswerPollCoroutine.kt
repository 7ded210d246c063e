/*
 * Sends one poll answer through the view model's raise-hand repository, suspending until that call
 * returns.
 */
package app.playback.ui

import app.poll2.PollAnswer
import com.brilaro.student.screens.playback.PlaybackViewModel

class AnswerPollCoroutine(
	private val viewModel: PlaybackViewModel,
	private val pollAnswer: PollAnswer,
) {

	suspend fun run() {
		viewModel.raiseHandRepository.answerPoll(pollAnswer)
	}

}
