/*
 * Polls the animator's sound level for its current stream about every 33 ms and hands each reading
 * to the wave view on the main thread, logging when the loop starts and ends.
 */
package app.ui.animation

import app.log.Logger2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

class SoundWaveStartCoroutine(private val animator: SoundWaveAnimator) {

    suspend fun run(scope:CoroutineScope){
        Logger2.d("start animator soundWave for ${animator.streamId.get()}")
        // Any failure, cancellation included, just ends the loop
        runCatching {
            while (scope.isActive) {
                with(animator) {
                    // A null stream id skips this frame but keeps the loop waiting.
                    streamId.get()?.let { sid ->
                        val userDbValue = soundLevelRepository.userValue(sid)
                        val view = viewRef.get()
                        withContext(Dispatchers.Main) {
                            view?.setWave(userDbValue)
                        }
                    }
                }
                // 33 ms gives about 30 frames a second.
                delay(33)
            }
        }
        Logger2.d("stop animator soundWave for ${animator.streamId.get()}")
    }
}
