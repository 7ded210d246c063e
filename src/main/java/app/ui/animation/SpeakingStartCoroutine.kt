/*
 * Polls the sound level for the animator's current stream about every 33 ms, maps it to a speaking
 * state and sets that on the overlay view on the main thread.
 */
package app.ui.animation

import app.util.speakingStateOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

class SpeakingStartCoroutine(private val animator: SpeakingAnimator) {
    suspend fun run(scope:CoroutineScope){
        // Any failure, cancellation included, just ends the loop
        runCatching {
            while (scope.isActive) {
                with(animator) {
                    streamId.get()?.let { sid ->
                        val userDbValue = soundLevelRepository.userValue(sid)
                        // A collected view still costs the read, but nothing is shown.
                        val view = viewRef.get()
                        withContext(Dispatchers.Main) {
                            view?.setSpeaking(speakingStateOf(userDbValue))
                        }
                    }
                }
                delay(33)
            }
        }
    }
}
