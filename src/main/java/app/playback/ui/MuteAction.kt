/*
 * Passes the student's email and true to clientUseCase.sendSessionData.
 */
package app.playback.ui

import app.ui.animation.StudentInfo
import com.brilaro.student.screens.playback.PlaybackViewModel

  suspend fun PlaybackViewModel.mute(studentInfo: StudentInfo) {
    clientUseCase.sendSessionData(studentInfo.email, true)
  }
