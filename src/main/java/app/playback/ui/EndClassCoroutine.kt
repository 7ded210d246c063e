/*
 * Ends the session by suspending on the view model's end-session use case.
 */
package app.playback.ui

import com.brilaro.student.screens.playback.PlaybackViewModel

class EndClassCoroutine(private val model: PlaybackViewModel) {
    suspend fun run() {
        model.endSessionUseCase.end()
    }
}
