/*
 * Adds a leave action to PlaybackViewModel that calls leaveClassUseCase.leave().
 */
package app.playback.ui

import com.brilaro.student.screens.playback.PlaybackViewModel

suspend fun PlaybackViewModel.leaveClass() {
  leaveClassUseCase.leave()
}
