/*
 * Unblocks one student's microphone by sending the remaining blocked IDs as a ChangeClassState
 * message.
 */
package app.playback.ui

import com.brilaro.student.screens.playback.PlaybackViewModel
import app.ui.animation.StudentInfo
import app.playback.SessionDataRequestJsonBuilder
import json.JsonUtils

internal suspend fun unBlockMicJob(model: PlaybackViewModel, studentInfo: StudentInfo) {
	val useCase = model.clientUseCase
	// Copied into a new set, so the state's own value stays as it is.
	val blockedMics = useCase.state.blockedMicIds.value.toMutableSet()
	// Removing an ID that is not in the set changes nothing, and the request is still sent.
	blockedMics.remove(studentInfo.id)
	val mics = blockedMics.toList()
	val api = useCase.api
	val json = JsonUtils.build(SessionDataRequestJsonBuilder(api, mics))
	api.client.send("ChangeClassState", json)
}
