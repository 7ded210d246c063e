/*
 * Suspends while sending session data for the student's id, with the flag false, through the view
 * model's client use case.
 */
package app.playback.ui

import com.brilaro.student.screens.playback.PlaybackViewModel
import app.ui.animation.StudentInfo

internal class PlaybackRequestUnmuteCoroutine(
    private val viewModel: PlaybackViewModel,
    private val student: StudentInfo,
) {
    suspend operator fun invoke() {
        viewModel.clientUseCase.sendSessionData(student.id, false)
    }
}
