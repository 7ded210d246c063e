/*
 * Adds one student's id to the currently blocked microphone ids and sends the whole resulting list
 * as the denied-mic list.
 */
package app.playback.ui

import app.ui.animation.StudentInfo
import com.brilaro.student.screens.playback.PlaybackViewModel

class BlockMicCoroutine(
	private val viewModel: PlaybackViewModel,
	private val micRequest: StudentInfo,
) {

	suspend fun run() {
		val sender = viewModel.clientUseCase
		val studentId = micRequest.id
		// Going through a set means an id that is already blocked is not listed twice.
		val denyList = sender.sessionDataRepository.blockedMicIds.value
			.toMutableSet().apply {
				add(studentId)
			}
			.toList()
		sender.sessionContext.sendDeniedMic(denyList)
	}

}
