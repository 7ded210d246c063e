/*
 * Sends a StudentChangePlaybackHostInfo socket message. Its JSON body is built from the session
 * context plus the chosen student's email and name.
 */
package app.playback.ui

import app.playback.HostJsonBuilder
import app.ui.animation.StudentInfo
import com.brilaro.student.screens.playback.PlaybackViewModel
import json.JsonUtils

suspend fun PlaybackViewModel.makeHost(studentInfo: StudentInfo) {
  clientUseCase.sessionContext.run {
    socketConnector.send("StudentChangePlaybackHostInfo", JsonUtils.toJson(
        HostJsonBuilder(this@run, studentInfo.email, studentInfo.name)))
  }
}
