/*
 * Runs as an always-enabled daemon task that calls the sound-level calculation over and over while
 * the speaking flow reports true.
 */
package media

import app.daemon.DaemonTask
import app.media2.SoundLevelRepository
import com.shazzle.codegen.daggermodules.AssistedDaemon
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import session.connect.CurrentMeetingRepository

@AssistedDaemon(clz= DaemonTask::class)
class SoundLevelDaemon(
    private val soundLevelRepository: SoundLevelRepository,
    val dispatchers: CurrentMeetingRepository
): DaemonTask {
    override fun isEnabled(): Boolean {
        return true
    }

    override suspend fun execute(scope: CoroutineScope) {
        scope.launch() {
            // collectLatest cancels the previous block on each new emission, so a false value ends
            // the sampling loop at its next delay, and a later true starts a new loop.
            dispatchers.speakingFlow().collectLatest { amNewShowOnTheMicrophone ->
                if (amNewShowOnTheMicrophone) {
                    // Sample the sound level every 33 ms while the launched coroutine is active
                    while (isActive) {
                        // calc runs before the first delay, so sampling starts as soon as true
                        // arrives.
                        soundLevelRepository.calc()
                        delay(33)
                    }
                }
            }
        }
    }

}
